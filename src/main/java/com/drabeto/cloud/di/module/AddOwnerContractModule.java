/*
 * Lets Dagger inject AddOwnerContractModel wherever AddOwnerContractContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddOwnerContractContract;
import com.drabeto.cloud.mvp.model.AddOwnerContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddOwnerContractModule {

    @Binds
    abstract AddOwnerContractContract.Model bindAddOwnerContractModel(AddOwnerContractModel model);
}
