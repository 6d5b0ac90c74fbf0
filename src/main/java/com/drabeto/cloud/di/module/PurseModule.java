/*
 * Lets Dagger inject PurseModel wherever PurseContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.PurseContract;
import com.drabeto.cloud.mvp.model.PurseModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PurseModule {

    /**
     * Dagger must itself be able to create PurseModel.
     */
    @Binds
    abstract PurseContract.Model bindPurseModel(PurseModel model);
}
