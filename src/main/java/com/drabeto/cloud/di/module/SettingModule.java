/*
 * Lets Dagger inject SettingModel wherever SettingContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.SettingContract;
import com.drabeto.cloud.mvp.model.SettingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SettingModule {

    /**
     * Dagger must itself be able to create SettingModel.
     */
    @Binds
    abstract SettingContract.Model bindSettingModel(SettingModel model);
}
