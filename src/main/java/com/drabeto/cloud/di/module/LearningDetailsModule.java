/*
 * Lets Dagger inject LearningDetailsModel wherever LearningDetailsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.LearningDetailsContract;
import com.drabeto.cloud.mvp.model.LearningDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearningDetailsModule {

    @Binds
    abstract LearningDetailsContract.Model bindLearningDetailsModel(LearningDetailsModel model);
}
