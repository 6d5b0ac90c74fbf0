/*
 * Lets Dagger inject ConstructListManageModel wherever ConstructListManageContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ConstructListManageContract;
import com.drabeto.cloud.mvp.model.ConstructListManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConstructListManageModule {

    /**
     * No instance is built here; Dagger must itself be able to construct ConstructListManageModel.
     */
    @Binds
    abstract ConstructListManageContract.Model bindConstructListManageModel(ConstructListManageModel model);
}
