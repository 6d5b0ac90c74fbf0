/*
 * Dagger binding that makes VerifiedModel the instance supplied for every VerifiedContract.Model
 * injection point.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.VerifiedContract;
import com.drabeto.cloud.mvp.model.VerifiedModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VerifiedModule {

    @Binds
    abstract VerifiedContract.Model bindVerifiedModel(VerifiedModel model);
}
