/*
 * Lets Dagger inject ContractTemplateDetailModel wherever ContractTemplateDetailContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ContractTemplateDetailContract;
import com.drabeto.cloud.mvp.model.ContractTemplateDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractTemplateDetailModule {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * ContractTemplateDetailModel.
     */
    @Binds
    abstract ContractTemplateDetailContract.Model bindContractTemplateDetailModel(ContractTemplateDetailModel model);
}
