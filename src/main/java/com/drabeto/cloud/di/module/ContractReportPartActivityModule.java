/*
 * Lets Dagger inject ContractReportPartActivityModel wherever
 * ContractReportPartActivityContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ContractReportPartActivityContract;
import com.drabeto.cloud.mvp.model.ContractReportPartActivityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContractReportPartActivityModule {

    /**
     * The method stays abstract with one parameter; Dagger must itself be able to construct
     * ContractReportPartActivityModel.
     */
    @Binds
    abstract ContractReportPartActivityContract.Model bindContractReportPartActivityModel(ContractReportPartActivityModel model);
}
