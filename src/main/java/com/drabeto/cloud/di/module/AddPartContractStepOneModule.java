/*
 * Lets Dagger inject AddPartContractStepOneModel wherever AddPartContractStepOneContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddPartContractStepOneContract;
import com.drabeto.cloud.mvp.model.AddPartContractStepOneModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddPartContractStepOneModule {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * AddPartContractStepOneModel.
     */
    @Binds
    abstract AddPartContractStepOneContract.Model bindAddPartContractStepOneModel(AddPartContractStepOneModel model);
}
