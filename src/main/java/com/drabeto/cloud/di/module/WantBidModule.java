/*
 * Dagger binding that supplies WantBidModel for each injected WantBidContract.Model, without a
 * body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WantBidContract;
import com.drabeto.cloud.mvp.model.WantBidModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WantBidModule {

    @Binds
    abstract WantBidContract.Model bindWantBidModel(WantBidModel model);
}
