/*
 * Lets Dagger inject InfoMationsModel wherever InfoMationsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.InfoMationsContract;
import com.drabeto.cloud.mvp.model.InfoMationsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InfoMationsModule {

    /**
     * Dagger must itself be able to create InfoMationsModel.
     */
    @Binds
    abstract InfoMationsContract.Model bindInfoMationsModel(InfoMationsModel model);
}
