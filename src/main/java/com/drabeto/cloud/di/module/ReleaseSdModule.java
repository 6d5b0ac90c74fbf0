/*
 * Lets Dagger inject ReleaseSdModel wherever ReleaseSdContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ReleaseSdContract;
import com.drabeto.cloud.mvp.model.ReleaseSdModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReleaseSdModule {

    /**
     * Dagger must itself be able to create ReleaseSdModel.
     */
    @Binds
    abstract ReleaseSdContract.Model bindReleaseSdModel(ReleaseSdModel model);
}
