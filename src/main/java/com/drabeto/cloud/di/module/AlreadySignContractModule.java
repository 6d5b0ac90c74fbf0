/*
 * Lets Dagger inject AlreadySignContractModel wherever AlreadySignContractContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AlreadySignContractContract;
import com.drabeto.cloud.mvp.model.AlreadySignContractModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AlreadySignContractModule {

    /**
     * No instance is built here; Dagger must itself be able to construct AlreadySignContractModel.
     */
    @Binds
    abstract AlreadySignContractContract.Model bindAlreadySignContractModel(AlreadySignContractModel model);
}
