/*
 * Lets Dagger inject ProjectManageListModel wherever ProjectManageListContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ProjectManageListContract;
import com.drabeto.cloud.mvp.model.ProjectManageListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ProjectManageListModule {

    @Binds
    abstract ProjectManageListContract.Model bindProjectManageListModel(ProjectManageListModel model);
}
