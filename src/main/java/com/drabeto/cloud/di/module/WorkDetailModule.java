/*
 * Dagger binding that makes WorkDetailModel the instance supplied for WorkDetailContract.Model
 * injections.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkDetailContract;
import com.drabeto.cloud.mvp.model.WorkDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkDetailModule {

    @Binds
    abstract WorkDetailContract.Model bindWorkDetailModel(WorkDetailModel model);
}
