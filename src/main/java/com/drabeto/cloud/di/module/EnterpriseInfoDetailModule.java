/*
 * Lets Dagger inject EnterpriseInfoDetailModel wherever EnterpriseInfoDetailContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.EnterpriseInfoDetailContract;
import com.drabeto.cloud.mvp.model.EnterpriseInfoDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EnterpriseInfoDetailModule {

    /**
     * No instance is built here; Dagger must itself be able to construct
     * EnterpriseInfoDetailModel.
     */
    @Binds
    abstract EnterpriseInfoDetailContract.Model bindEnterpriseInfoDetailModel(EnterpriseInfoDetailModel model);
}
