/*
 * Lets Dagger inject OwnerContractListModel wherever OwnerContractListContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.OwnerContractListContract;
import com.drabeto.cloud.mvp.model.OwnerContractListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OwnerContractListModule {

    @Binds
    abstract OwnerContractListContract.Model bindOwnerContractListModel(OwnerContractListModel model);
}
