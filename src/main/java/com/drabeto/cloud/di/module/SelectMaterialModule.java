/*
 * Lets Dagger inject SelectMaterialModel wherever SelectMaterialContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.SelectMaterialContract;
import com.drabeto.cloud.mvp.model.SelectMaterialModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SelectMaterialModule {

    /**
     * Dagger must itself be able to create SelectMaterialModel.
     */
    @Binds
    abstract SelectMaterialContract.Model bindSelectMaterialModel(SelectMaterialModel model);
}
