/*
 * Dagger module whose abstract @Binds method makes WorkSystemModel the instance supplied when
 * WorkSystemContract.Model is injected.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkSystemContract;
import com.drabeto.cloud.mvp.model.WorkSystemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkSystemModule {


    @Binds
    abstract WorkSystemContract.Model bindWorkSystemModel(WorkSystemModel workSystemModel);
}
