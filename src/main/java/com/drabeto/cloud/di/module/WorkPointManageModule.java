/*
 * Dagger binding that supplies WorkPointManageModel wherever WorkPointManageContract.Model is
 * requested, so no provider method body is written.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkPointManageContract;
import com.drabeto.cloud.mvp.model.WorkPointManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkPointManageModule {

    @Binds
    abstract WorkPointManageContract.Model bindWorkPointManageModel(WorkPointManageModel model);
}
