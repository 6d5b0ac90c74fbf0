/*
 * Lets Dagger inject ProjectManageModel wherever ProjectManageContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ProjectManageContract;
import com.drabeto.cloud.mvp.model.ProjectManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProjectManageModule {

    /**
     * Dagger must itself be able to create ProjectManageModel.
     */
    @Binds
    abstract ProjectManageContract.Model bindProjectManageModel(ProjectManageModel model);
}
