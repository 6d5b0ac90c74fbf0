/*
 * Dagger binding that hands out WorkAuthorityModel for each WorkAuthorityContract.Model injection
 * point, without a provider body.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.WorkAuthorityContract;
import com.drabeto.cloud.mvp.model.WorkAuthorityModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WorkAuthorityModule {

    @Binds
    abstract WorkAuthorityContract.Model bindWorkAuthorityModel(WorkAuthorityModel model);
}
