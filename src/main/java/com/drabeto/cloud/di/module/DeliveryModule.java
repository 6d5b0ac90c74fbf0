/*
 * Lets Dagger inject DeliveryModel wherever DeliveryContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.DeliveryContract;
import com.drabeto.cloud.mvp.model.DeliveryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeliveryModule {

    /**
     * Dagger must itself be able to create DeliveryModel.
     */
    @Binds
    abstract DeliveryContract.Model bindDeliveryModel(DeliveryModel model);
}
