/*
 * Lets Dagger inject SDCenterModel wherever SDCenterContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.SDCenterContract;
import com.drabeto.cloud.mvp.model.SDCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SDCenterModule {

    /**
     * Dagger must itself be able to create SDCenterModel.
     */
    @Binds
    abstract SDCenterContract.Model bindSDCenterModel(SDCenterModel model);
}
