/*
 * Dagger module binding welcomeModel as the implementation Dagger supplies for
 * welcomeContract.Model.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.welcomeContract;
import com.drabeto.cloud.mvp.model.welcomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class welcomeModule {


    @Binds
    abstract welcomeContract.Model bindwelcomeModel(welcomeModel welcomeModel);
}
