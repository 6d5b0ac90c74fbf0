/*
 * Lets Dagger inject AddProjectModel wherever AddProjectContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddProjectContract;
import com.drabeto.cloud.mvp.model.AddProjectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddProjectModule {

    /**
     * Dagger must itself be able to create AddProjectModel.
     */
    @Binds
    abstract AddProjectContract.Model bindAddProjectModel(AddProjectModel model);
}
