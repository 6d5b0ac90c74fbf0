/*
 * Lets Dagger inject RechargeModel wherever RechargeContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.RechargeContract;
import com.drabeto.cloud.mvp.model.RechargeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RechargeModule {

    /**
     * Dagger must itself be able to create RechargeModel.
     */
    @Binds
    abstract RechargeContract.Model bindRechargeModel(RechargeModel model);
}
