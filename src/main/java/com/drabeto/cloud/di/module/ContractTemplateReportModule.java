/*
 * Lets Dagger inject ContractTemplateReportModel wherever ContractTemplateReportContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ContractTemplateReportContract;
import com.drabeto.cloud.mvp.model.ContractTemplateReportModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractTemplateReportModule {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * ContractTemplateReportModel.
     */
    @Binds
    abstract ContractTemplateReportContract.Model bindContractTemplateReportModel(ContractTemplateReportModel model);
}
