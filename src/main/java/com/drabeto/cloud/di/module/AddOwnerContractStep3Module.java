/*
 * Lets Dagger inject AddOwnerContractStep3Model wherever AddOwnerContractStep3Contract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddOwnerContractStep3Contract;
import com.drabeto.cloud.mvp.model.AddOwnerContractStep3Model;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddOwnerContractStep3Module {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * AddOwnerContractStep3Model.
     */
    @Binds
    abstract AddOwnerContractStep3Contract.Model bindAddOwnerContractStep3Model(AddOwnerContractStep3Model model);
}
