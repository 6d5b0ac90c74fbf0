/*
 * Lets Dagger inject BusinessManageModel wherever BusinessManageContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.BusinessManageContract;
import com.drabeto.cloud.mvp.model.BusinessManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BusinessManageModule {

    /**
     * Dagger must itself be able to create BusinessManageModel.
     */
    @Binds
    abstract BusinessManageContract.Model bindBusinessManageModel(BusinessManageModel model);
}
