/*
 * Lets Dagger inject LearningCenterModel wherever LearningCenterContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.LearningCenterContract;
import com.drabeto.cloud.mvp.model.LearningCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearningCenterModule {

    /**
     * Dagger must itself be able to create LearningCenterModel.
     */
    @Binds
    abstract LearningCenterContract.Model bindLearningCenterModel(LearningCenterModel model);
}
