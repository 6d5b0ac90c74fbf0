/*
 * Lets Dagger inject LoginModel wherever LoginContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.LoginContract;
import com.drabeto.cloud.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {
    /**
     * Dagger must itself be able to create LoginModel.
     */
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
