/*
 * Lets Dagger inject ScanCodeLoginModel wherever ScanCodeLoginContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.ScanCodeLoginContract;
import com.drabeto.cloud.mvp.model.ScanCodeLoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ScanCodeLoginModule {
    /**
     * Dagger must itself be able to create ScanCodeLoginModel.
     */
    @Binds
    abstract ScanCodeLoginContract.Model bindScanCodeLoginModel(ScanCodeLoginModel model);
}
