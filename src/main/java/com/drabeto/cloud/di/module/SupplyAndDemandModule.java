/*
 * Dagger binding that hands out SupplyAndDemandModel whenever SupplyAndDemandContract.Model is
 * requested, so no provider method body is written.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.SupplyAndDemandContract;
import com.drabeto.cloud.mvp.model.SupplyAndDemandModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SupplyAndDemandModule {

    @Binds
    abstract SupplyAndDemandContract.Model bindSupplyAndDemandModel(SupplyAndDemandModel model);
}
