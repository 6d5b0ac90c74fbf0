/*
 * Lets Dagger inject ContractWorkPointContractTreeModel wherever
 * ContractWorkPointContractTreeContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ContractWorkPointContractTreeContract;
import com.drabeto.cloud.mvp.model.ContractWorkPointContractTreeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractWorkPointContractTreeModule {

    /**
     * The method stays abstract with one parameter; Dagger must itself be able to construct
     * ContractWorkPointContractTreeModel.
     */
    @Binds
    abstract ContractWorkPointContractTreeContract.Model bindContractWorkPointContractTreeModel(ContractWorkPointContractTreeModel model);
}
