/*
 * Dagger module that binds WorkSelectCompanyModel as the implementation injected wherever
 * WorkSelectCompanyContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkSelectCompanyContract;
import com.drabeto.cloud.mvp.model.WorkSelectCompanyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkSelectModule {


    @Binds
    abstract WorkSelectCompanyContract.Model bindWorkSelectCompanyModel(WorkSelectCompanyModel model);

}
