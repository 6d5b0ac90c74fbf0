/*
 * Dagger binding that supplies WorkModel wherever WorkContract.Model is injected, with no body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkContract;
import com.drabeto.cloud.mvp.model.WorkModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkModule {

    @Binds
    abstract WorkContract.Model bindWorkModel(WorkModel model);
}
