/*
 * Lets Dagger inject OwnerListModel wherever OwnerListContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.OwnerListContract;
import com.drabeto.cloud.mvp.model.OwnerListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OwnerListModule {

    /**
     * Dagger must itself be able to create OwnerListModel.
     */
    @Binds
    abstract OwnerListContract.Model bindOwnerListModel(OwnerListModel model);
}
