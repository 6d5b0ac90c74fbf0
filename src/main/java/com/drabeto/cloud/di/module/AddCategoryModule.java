/*
 * Dagger module mapping AddCategoryContract.Model to AddCategoryModel.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AddCategoryContract;
import com.drabeto.cloud.mvp.model.AddCategoryModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AddCategoryModule {

    @Binds
    abstract AddCategoryContract.Model bindAddCategoryModel(AddCategoryModel model);
}
