/*
 * Lets Dagger inject AddConstructModel wherever AddConstructContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddConstructContract;
import com.drabeto.cloud.mvp.model.AddConstructModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddConstructModule {

    /**
     * Dagger must itself be able to create AddConstructModel.
     */
    @Binds
    abstract AddConstructContract.Model bindAddConstructModel(AddConstructModel model);
}
