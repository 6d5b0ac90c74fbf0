/*
 * Lets Dagger inject AddOwnerListModel wherever AddOwnerListContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddOwnerListContract;
import com.drabeto.cloud.mvp.model.AddOwnerListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddOwnerListModule {

    /**
     * Dagger must itself be able to create AddOwnerListModel.
     */
    @Binds
    abstract AddOwnerListContract.Model bindAddOwnerListModel(AddOwnerListModel model);
}
