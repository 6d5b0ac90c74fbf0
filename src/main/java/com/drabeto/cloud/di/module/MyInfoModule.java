/*
 * Lets Dagger inject MyInfoModel wherever MyInfoContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MyInfoContract;
import com.drabeto.cloud.mvp.model.MyInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyInfoModule {

    /**
     * Dagger must itself be able to create MyInfoModel.
     */
    @Binds
    abstract MyInfoContract.Model bindMyInfoModel(MyInfoModel model);
}
