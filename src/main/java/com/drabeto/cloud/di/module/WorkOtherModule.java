/*
 * Dagger binding that makes WorkOtherModel the object supplied for every WorkOtherContract.Model
 * injection.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkOtherContract;
import com.drabeto.cloud.mvp.model.WorkOtherModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOtherModule {

    @Binds
    abstract WorkOtherContract.Model bindWorkOtherModel(WorkOtherModel model);
}
