/*
 * Lets Dagger inject JobOffersModel wherever JobOffersContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.JobOffersContract;
import com.drabeto.cloud.mvp.model.JobOffersModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class JobOffersModule {

    /**
     * Dagger must itself be able to create JobOffersModel.
     */
    @Binds
    abstract JobOffersContract.Model bindJobOffersModel(JobOffersModel model);
}
