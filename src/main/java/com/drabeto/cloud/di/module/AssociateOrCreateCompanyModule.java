/*
 * Lets Dagger inject AssociateOrCreateCompanyModel wherever AssociateOrCreateCompanyContract.Model
 * is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AssociateOrCreateCompanyContract;
import com.drabeto.cloud.mvp.model.AssociateOrCreateCompanyModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AssociateOrCreateCompanyModule {

    @Binds
    abstract AssociateOrCreateCompanyContract.Model bindAssociateOrCreateCompanyModel(AssociateOrCreateCompanyModel model);
}
