/*
 * Lets Dagger inject CorporateBaseInfoModel wherever CorporateBaseInfoContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.CorporateBaseInfoContract;
import com.drabeto.cloud.mvp.model.CorporateBaseInfoModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CorporateBaseInfoModule {

    @Binds
    abstract CorporateBaseInfoContract.Model bindCorporateBaseInfoModel(CorporateBaseInfoModel model);
}
