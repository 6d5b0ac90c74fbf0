/*
 * Lets Dagger inject EditOwnerContractModel wherever EditOwnerContractContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.EditOwnerContractContract;
import com.drabeto.cloud.mvp.model.EditOwnerContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditOwnerContractModule {

    @Binds
    abstract EditOwnerContractContract.Model bindEditOwnerContractModel(EditOwnerContractModel model);
}
