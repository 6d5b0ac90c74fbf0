/*
 * Lets Dagger inject AddDepartmentModel wherever AddDepartmentContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddDepartmentContract;
import com.drabeto.cloud.mvp.model.AddDepartmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddDepartmentModule {

    /**
     * Dagger must itself be able to create AddDepartmentModel.
     */
    @Binds
    abstract AddDepartmentContract.Model bindAddDepartmentModel(AddDepartmentModel model);
}
