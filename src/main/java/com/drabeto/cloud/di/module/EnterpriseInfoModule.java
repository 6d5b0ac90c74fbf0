/*
 * Lets Dagger inject EnterpriseInfoModel wherever EnterpriseInfoContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.EnterpriseInfoContract;
import com.drabeto.cloud.mvp.model.EnterpriseInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EnterpriseInfoModule {

    /**
     * Dagger must itself be able to create EnterpriseInfoModel.
     */
    @Binds
    abstract EnterpriseInfoContract.Model bindEnterpriseInfoModel(EnterpriseInfoModel model);
}
