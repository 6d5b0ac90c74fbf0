/*
 * Lets Dagger inject ForgetPwdModel wherever ForgetPwdContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ForgetPwdContract;
import com.drabeto.cloud.mvp.model.ForgetPwdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ForgetPwdModule {
    /**
     * Dagger must itself be able to create ForgetPwdModel.
     */
    @Binds
    abstract ForgetPwdContract.Model bindForgetPwdModel(ForgetPwdModel model);
}
