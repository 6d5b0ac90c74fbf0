/*
 * Lets Dagger inject NewsDetailsModel wherever NewsDetailsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.NewsDetailsContract;
import com.drabeto.cloud.mvp.model.NewsDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewsDetailsModule {

    /**
     * Dagger must itself be able to create NewsDetailsModel.
     */
    @Binds
    abstract NewsDetailsContract.Model bindNewsDetailsModel(NewsDetailsModel model);
}
