/*
 * Lets Dagger inject AddSubcontractModel wherever AddSubcontractContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddSubcontractContract;
import com.drabeto.cloud.mvp.model.AddSubcontractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddSubcontractModule {

    /**
     * Dagger must itself be able to create AddSubcontractModel.
     */
    @Binds
    abstract AddSubcontractContract.Model bindAddSubcontractModel(AddSubcontractModel model);
}
