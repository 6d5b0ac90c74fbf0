/*
 * Lets Dagger inject AddPartContractStep3Model wherever AddPartContractStep3Contract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddPartContractStep3Contract;
import com.drabeto.cloud.mvp.model.AddPartContractStep3Model;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddPartContractStep3Module {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * AddPartContractStep3Model.
     */
    @Binds
    abstract AddPartContractStep3Contract.Model bindAddPartContractStep3Model(AddPartContractStep3Model model);
}
