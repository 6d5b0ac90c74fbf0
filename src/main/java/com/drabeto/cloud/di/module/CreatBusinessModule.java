/*
 * Lets Dagger inject CreatBusinessModel wherever CreatBusinessContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.CreatBusinessContract;
import com.drabeto.cloud.mvp.model.CreatBusinessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CreatBusinessModule {

    /**
     * Dagger must itself be able to create CreatBusinessModel.
     */
    @Binds
    abstract CreatBusinessContract.Model bindCreatBusinessModel(CreatBusinessModel model);
}
