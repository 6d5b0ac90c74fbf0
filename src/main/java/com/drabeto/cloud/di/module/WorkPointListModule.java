/*
 * Dagger binding that hands out WorkPointListModel for each WorkPointListContract.Model injection
 * point, without a body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkPointListContract;
import com.drabeto.cloud.mvp.model.WorkPointListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkPointListModule {

    @Binds
    abstract WorkPointListContract.Model bindWorkPointListModel(WorkPointListModel model);
}
