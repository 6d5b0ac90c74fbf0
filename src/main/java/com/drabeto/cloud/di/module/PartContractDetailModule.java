/*
 * Lets Dagger inject PartContractDetailModel wherever PartContractDetailContract.Model is
 * requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.PartContractDetailContract;
import com.drabeto.cloud.mvp.model.PartContractDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PartContractDetailModule {

    @Binds
    abstract PartContractDetailContract.Model bindPartContractDetailModel(PartContractDetailModel model);
}
