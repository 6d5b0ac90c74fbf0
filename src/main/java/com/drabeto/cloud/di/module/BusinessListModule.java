/*
 * Lets Dagger inject BusinessListModel wherever BusinessListContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.BusinessListContract;
import com.drabeto.cloud.mvp.model.BusinessListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BusinessListModule {

    /**
     * Dagger must itself be able to create BusinessListModel.
     */
    @Binds
    abstract BusinessListContract.Model bindBusinessListModel(BusinessListModel model);
}
