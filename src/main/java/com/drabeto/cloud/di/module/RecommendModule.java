/*
 * Lets Dagger inject RecommendModel wherever RecommendContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.RecommendContract;
import com.drabeto.cloud.mvp.model.RecommendModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecommendModule {

    /**
     * Dagger must itself be able to create RecommendModel.
     */
    @Binds
    abstract RecommendContract.Model bindRecommendModel(RecommendModel model);
}
