/*
 * Lets Dagger inject AddPartContractStep2FragmentModel wherever
 * AddPartContractStep2FragmentContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddPartContractStep2FragmentContract;
import com.drabeto.cloud.mvp.model.AddPartContractStep2FragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddPartContractStep2FragmentModule {

    /**
     * The method stays abstract with one parameter; Dagger must itself be able to construct
     * AddPartContractStep2FragmentModel.
     */
    @Binds
    abstract AddPartContractStep2FragmentContract.Model bindAddPartContractStep2FragmentModel(AddPartContractStep2FragmentModel model);
}
