/*
 * Lets Dagger inject ResumeListModel wherever ResumeListContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ResumeListContract;
import com.drabeto.cloud.mvp.model.ResumeListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ResumeListModule {

    /**
     * Dagger must itself be able to create ResumeListModel.
     */
    @Binds
    abstract ResumeListContract.Model bindResumeListModel(ResumeListModel model);
}
