/*
 * Lets Dagger inject AddPeopleModel wherever AddPeopleContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddPeopleContract;
import com.drabeto.cloud.mvp.model.AddPeopleModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddPeopleModule {

    /**
     * Dagger must itself be able to create AddPeopleModel.
     */
    @Binds
    abstract AddPeopleContract.Model bindAddPeopleModel(AddPeopleModel model);
}
