/*
 * Lets Dagger inject MainModel wherever MainContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MainContract;
import com.drabeto.cloud.mvp.model.MainModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {
    /**
     * Dagger must itself be able to create MainModel.
     */
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
