/*
 * Lets Dagger inject RegisterModel wherever RegisterContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.RegisterContract;
import com.drabeto.cloud.mvp.model.RegisterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {
    /**
     * Dagger must itself be able to create RegisterModel.
     */
    @Binds
    abstract RegisterContract.Model bindRegisterModel(RegisterModel model);
}
