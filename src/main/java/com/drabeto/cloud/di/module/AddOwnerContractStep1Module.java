/*
 * Lets Dagger inject AddOwnerContractStep1Model wherever AddOwnerContractStep1Contract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddOwnerContractStep1Contract;
import com.drabeto.cloud.mvp.model.AddOwnerContractStep1Model;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddOwnerContractStep1Module {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * AddOwnerContractStep1Model.
     */
    @Binds
    abstract AddOwnerContractStep1Contract.Model bindAddOwnerContractStep1Model(AddOwnerContractStep1Model model);
}
