/*
 * Lets Dagger inject AddWorkPointModel wherever AddWorkPointContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddWorkPointContract;
import com.drabeto.cloud.mvp.model.AddWorkPointModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddWorkPointModule {

    /**
     * Dagger must itself be able to create AddWorkPointModel.
     */
    @Binds
    abstract AddWorkPointContract.Model bindAddWorkPointModel(AddWorkPointModel model);
}
