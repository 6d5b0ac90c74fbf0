/*
 * Lets Dagger inject MapModel wherever MapContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MapContract;
import com.drabeto.cloud.mvp.model.MapModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MapModule {

    /**
     * Dagger must itself be able to create MapModel.
     */
    @Binds
    abstract MapContract.Model bindMapModel(MapModel model);
}
