/*
 * Lets Dagger inject SdDetailModel wherever SdDetailContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.SdDetailContract;
import com.drabeto.cloud.mvp.model.SdDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SdDetailModule {

    /**
     * Dagger must itself be able to create SdDetailModel.
     */
    @Binds
    abstract SdDetailContract.Model bindSdDetailModel(SdDetailModel model);
}
