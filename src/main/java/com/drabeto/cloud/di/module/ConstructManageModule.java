/*
 * Lets Dagger inject ConstructManageModel wherever ConstructManageContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ConstructManageContract;
import com.drabeto.cloud.mvp.model.ConstructManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ConstructManageModule {

    @Binds
    abstract ConstructManageContract.Model bindConstructManageModel(ConstructManageModel model);
}
