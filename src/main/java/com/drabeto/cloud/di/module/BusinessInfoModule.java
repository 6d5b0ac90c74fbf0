/*
 * Lets Dagger inject BusinessInfoModel wherever BusinessInfoContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.BusinessInfoContract;
import com.drabeto.cloud.mvp.model.BusinessInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BusinessInfoModule {

    /**
     * Dagger must itself be able to create BusinessInfoModel.
     */
    @Binds
    abstract BusinessInfoContract.Model bindBusinessInfoModel(BusinessInfoModel model);
}
