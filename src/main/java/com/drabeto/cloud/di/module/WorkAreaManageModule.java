/*
 * Dagger binding that supplies WorkAreaManageModel wherever WorkAreaManageContract.Model is
 * injected, with no method body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkAreaManageContract;
import com.drabeto.cloud.mvp.model.WorkAreaManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkAreaManageModule {

    @Binds
    abstract WorkAreaManageContract.Model bindWorkAreaManageModel(WorkAreaManageModel model);
}
