/*
 * Dagger binding that supplies WorkPointDetailsModel wherever WorkPointDetailsContract.Model is
 * injected; @Binds needs no method body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkPointDetailsContract;
import com.drabeto.cloud.mvp.model.WorkPointDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkPointDetailsModule {

    @Binds
    abstract WorkPointDetailsContract.Model bindWorkPointDetailsModel(WorkPointDetailsModel model);
}
