/*
 * Lets Dagger inject AddResumeModel wherever AddResumeContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddResumeContract;
import com.drabeto.cloud.mvp.model.AddResumeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddResumeModule {

    /**
     * Dagger must itself be able to create AddResumeModel.
     */
    @Binds
    abstract AddResumeContract.Model bindAddResumeModel(AddResumeModel model);
}
