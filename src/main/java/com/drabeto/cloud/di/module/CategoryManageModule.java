/*
 * Lets Dagger inject CategoryManageModel wherever CategoryManageContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.CategoryManageContract;
import com.drabeto.cloud.mvp.model.CategoryManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CategoryManageModule {

    /**
     * Dagger must itself be able to create CategoryManageModel.
     */
    @Binds
    abstract CategoryManageContract.Model bindCategoryManageModel(CategoryManageModel model);
}
