/*
 * Lets Dagger inject NewMemberManageModel wherever NewMemberManageContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.NewMemberManageContract;
import com.drabeto.cloud.mvp.model.NewMemberManageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewMemberManageModule {

    @Binds
    abstract NewMemberManageContract.Model bindNewMemberManageModel(NewMemberManageModel model);
}
