/*
 * Lets Dagger inject ContractTemplateListModel wherever ContractTemplateListContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ContractTemplateListContract;
import com.drabeto.cloud.mvp.model.ContractTemplateListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractTemplateListModule {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * ContractTemplateListModel.
     */
    @Binds
    abstract ContractTemplateListContract.Model bindContractTemplateListModel(ContractTemplateListModel model);
}
