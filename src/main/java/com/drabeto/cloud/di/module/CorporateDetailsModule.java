/*
 * Lets Dagger inject CorporateDetailsModel wherever CorporateDetailsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.CorporateDetailsContract;
import com.drabeto.cloud.mvp.model.CorporateDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CorporateDetailsModule {

    @Binds
    abstract CorporateDetailsContract.Model bindCorporateDetailsModel(CorporateDetailsModel model);
}
