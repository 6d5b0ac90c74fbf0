/*
 * Lets Dagger inject CorporateInfoModel wherever CorporateInfoContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.CorporateInfoContract;
import com.drabeto.cloud.mvp.model.CorporateInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CorporateInfoModule {

    /**
     * Dagger must itself be able to create CorporateInfoModel.
     */
    @Binds
    abstract CorporateInfoContract.Model bindCorporateInfoModel(CorporateInfoModel model);
}
