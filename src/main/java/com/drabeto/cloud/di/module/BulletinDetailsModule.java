/*
 * Lets Dagger inject BulletinDetailsModel wherever BulletinDetailsContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.BulletinDetailsContract;
import com.drabeto.cloud.mvp.model.BulletinDetailsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BulletinDetailsModule {

    @Binds
    abstract BulletinDetailsContract.Model bindBulletinDetailsModel(BulletinDetailsModel model);
}
