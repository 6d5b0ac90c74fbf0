/*
 * Dagger binding that hands out WithBusinessModel wherever a WithBusinessContract.Model is
 * requested, with no provider body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WithBusinessContract;
import com.drabeto.cloud.mvp.model.WithBusinessModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WithBusinessModule {

    @Binds
    abstract WithBusinessContract.Model bindWithBusinessModel(WithBusinessModel model);
}
