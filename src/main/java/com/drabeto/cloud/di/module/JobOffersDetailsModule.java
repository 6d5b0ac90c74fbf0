/*
 * Lets Dagger inject JobOffersDetailsModel wherever JobOffersDetailsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.JobOffersDetailsContract;
import com.drabeto.cloud.mvp.model.JobOffersDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class JobOffersDetailsModule {

    @Binds
    abstract JobOffersDetailsContract.Model bindJobOffersDetailsModel(JobOffersDetailsModel model);
}
