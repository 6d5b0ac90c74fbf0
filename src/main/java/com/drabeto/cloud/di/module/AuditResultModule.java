/*
 * Lets Dagger inject AuditResultModel wherever AuditResultContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.AuditResultContract;
import com.drabeto.cloud.mvp.model.AuditResultModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AuditResultModule {

    /**
     * Dagger must itself be able to create AuditResultModel.
     */
    @Binds
    abstract AuditResultContract.Model bindAuditResultModel(AuditResultModel model);
}
