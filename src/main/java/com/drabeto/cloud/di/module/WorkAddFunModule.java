/*
 * Dagger binding that makes WorkAddFunModel the object injected for WorkAddFunContract.Model
 * requests.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkAddFunContract;
import com.drabeto.cloud.mvp.model.WorkAddFunModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkAddFunModule {

    @Binds
    abstract WorkAddFunContract.Model bindWorkAddFunModel(WorkAddFunModel model);
}
