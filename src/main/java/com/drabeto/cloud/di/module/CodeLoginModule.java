/*
 * Lets Dagger inject CodeLoginModel wherever CodeLoginContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.CodeLoginContract;
import com.drabeto.cloud.mvp.model.CodeLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CodeLoginModule {
    /**
     * Dagger must itself be able to create CodeLoginModel.
     */
    @Binds
    abstract CodeLoginContract.Model bindCodeLoginModel(CodeLoginModel model);
}
