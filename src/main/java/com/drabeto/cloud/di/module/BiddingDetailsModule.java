/*
 * Lets Dagger inject BiddingDetailsModel wherever BiddingDetailsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.BiddingDetailsContract;
import com.drabeto.cloud.mvp.model.BiddingDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BiddingDetailsModule {

    /**
     * Dagger must itself be able to create BiddingDetailsModel.
     */
    @Binds
    abstract BiddingDetailsContract.Model bindBiddingDetailsModel(BiddingDetailsModel model);
}
