/*
 * Dagger binding that hands out WorkOrganizeSelectModel whenever WorkOrganizeSelectContract.Model
 * is requested, so no provider method body is written.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkOrganizeSelectContract;
import com.drabeto.cloud.mvp.model.WorkOrganizeSelectModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkOrganizeSelectModule {

    @Binds
    abstract WorkOrganizeSelectContract.Model bindWorkOrganizeSelectModel(WorkOrganizeSelectModel model);
}
