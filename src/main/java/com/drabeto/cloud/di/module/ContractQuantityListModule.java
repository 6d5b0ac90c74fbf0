/*
 * Lets Dagger inject ContractQuantityListModel wherever ContractQuantityListContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ContractQuantityListContract;
import com.drabeto.cloud.mvp.model.ContractQuantityListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractQuantityListModule {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * ContractQuantityListModel.
     */
    @Binds
    abstract ContractQuantityListContract.Model bindContractQuantityListModel(ContractQuantityListModel model);
}
