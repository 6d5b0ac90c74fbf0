/*
 * Lets Dagger inject SelectDeptModel wherever SelectDeptContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.SelectDeptContract;
import com.drabeto.cloud.mvp.model.SelectDeptModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectDeptModule {

    /**
     * Dagger must itself be able to create SelectDeptModel.
     */
    @Binds
    abstract SelectDeptContract.Model bindSelectDeptModel(SelectDeptModel model);
}
