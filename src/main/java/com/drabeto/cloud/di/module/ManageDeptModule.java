/*
 * Lets Dagger inject ManageDeptModel wherever ManageDeptContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ManageDeptContract;
import com.drabeto.cloud.mvp.model.ManageDeptModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ManageDeptModule {

    /**
     * Dagger must itself be able to create ManageDeptModel.
     */
    @Binds
    abstract ManageDeptContract.Model bindManageDeptModel(ManageDeptModel model);
}
