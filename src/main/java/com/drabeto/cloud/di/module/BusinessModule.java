/*
 * Lets Dagger inject BusinessModel wherever BusinessContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.BusinessContract;
import com.drabeto.cloud.mvp.model.BusinessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BusinessModule {

    /**
     * Dagger must itself be able to create BusinessModel.
     */
    @Binds
    abstract BusinessContract.Model bindBusinessModel(BusinessModel model);
}
