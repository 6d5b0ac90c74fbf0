/*
 * Lets Dagger inject PartContractListFragmentModel wherever PartContractListFragmentContract.Model
 * is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.PartContractListFragmentContract;
import com.drabeto.cloud.mvp.model.PartContractListFragmentModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PartContractListFragmentModule {

    @Binds
    abstract PartContractListFragmentContract.Model bindPartContractListFragmentModel(PartContractListFragmentModel model);
}
