/*
 * Lets Dagger inject AddOwnerContractStep2Model wherever AddOwnerContractStep2Contract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddOwnerContractStep2Contract;
import com.drabeto.cloud.mvp.model.AddOwnerContractStep2Model;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddOwnerContractStep2Module {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * AddOwnerContractStep2Model.
     */
    @Binds
    abstract AddOwnerContractStep2Contract.Model bindAddOwnerContractStep2Model(AddOwnerContractStep2Model model);
}
