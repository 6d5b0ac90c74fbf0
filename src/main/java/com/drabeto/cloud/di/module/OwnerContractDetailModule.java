/*
 * Lets Dagger inject OwnerContractDetailModel wherever OwnerContractDetailContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.OwnerContractDetailContract;
import com.drabeto.cloud.mvp.model.OwnerContractDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class OwnerContractDetailModule {

    /**
     * No instance is built here; Dagger must itself be able to construct OwnerContractDetailModel.
     */
    @Binds
    abstract OwnerContractDetailContract.Model bindOwnerContractDetailModel(OwnerContractDetailModel model);
}
