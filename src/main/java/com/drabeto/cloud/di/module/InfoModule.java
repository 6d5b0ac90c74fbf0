/*
 * Lets Dagger inject InfoModel wherever InfoContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.InfoContract;
import com.drabeto.cloud.mvp.model.InfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InfoModule {

    /**
     * Dagger must itself be able to create InfoModel.
     */
    @Binds
    abstract InfoContract.Model bindInfoModel(InfoModel model);
}
