/*
 * Lets Dagger inject NewsModel wherever NewsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.NewsContract;
import com.drabeto.cloud.mvp.model.NewsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewsModule {

    /**
     * Dagger must itself be able to create NewsModel.
     */
    @Binds
    abstract NewsContract.Model bindNewsModel(NewsModel model);
}
