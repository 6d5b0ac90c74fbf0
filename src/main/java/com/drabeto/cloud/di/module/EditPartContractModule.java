/*
 * Lets Dagger inject EditPartContractModel wherever EditPartContractContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.EditPartContractContract;
import com.drabeto.cloud.mvp.model.EditPartContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditPartContractModule {

    @Binds
    abstract EditPartContractContract.Model bindEditPartContractModel(EditPartContractModel model);
}
