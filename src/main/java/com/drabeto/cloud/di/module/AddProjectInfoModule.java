/*
 * Lets Dagger inject AddProjectInfoModel wherever AddProjectInfoContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddProjectInfoContract;
import com.drabeto.cloud.mvp.model.AddProjectInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddProjectInfoModule {

    /**
     * Dagger must itself be able to create AddProjectInfoModel.
     */
    @Binds
    abstract AddProjectInfoContract.Model bindAddProjectInfoModel(AddProjectInfoModel model);
}
