/*
 * Lets Dagger inject CapitalFlowModel wherever CapitalFlowContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.CapitalFlowContract;
import com.drabeto.cloud.mvp.model.CapitalFlowModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CapitalFlowModule {

    /**
     * Dagger must itself be able to create CapitalFlowModel.
     */
    @Binds
    abstract CapitalFlowContract.Model bindCapitalFlowModel(CapitalFlowModel model);
}
