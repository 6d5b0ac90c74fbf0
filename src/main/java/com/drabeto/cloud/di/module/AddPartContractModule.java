/*
 * Lets Dagger inject AddPartContractModel wherever AddPartContractContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddPartContractContract;
import com.drabeto.cloud.mvp.model.AddPartContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddPartContractModule {

    @Binds
    abstract AddPartContractContract.Model bindAddPartContractModel(AddPartContractModel model);
}
