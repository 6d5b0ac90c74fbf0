/*
 * Lets Dagger inject BulletinModel wherever BulletinContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.BulletinContract;
import com.drabeto.cloud.mvp.model.BulletinModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BulletinModule {

    /**
     * Dagger must itself be able to create BulletinModel.
     */
    @Binds
    abstract BulletinContract.Model bindBulletinModel(BulletinModel model);
}
