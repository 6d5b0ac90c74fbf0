/*
 * Lets Dagger inject MineModel wherever MineContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MineContract;
import com.drabeto.cloud.mvp.model.MineModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MineModule {

    /**
     * Dagger must itself be able to create MineModel.
     */
    @Binds
    abstract MineContract.Model bindMineModel(MineModel model);
}
