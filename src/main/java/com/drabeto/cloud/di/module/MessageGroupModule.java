/*
 * Lets Dagger inject MessageGroupModel wherever MessageGroupContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MessageGroupContract;
import com.drabeto.cloud.mvp.model.MessageGroupModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageGroupModule {

    /**
     * Dagger must itself be able to create MessageGroupModel.
     */
    @Binds
    abstract MessageGroupContract.Model bindMessageGroupModel(MessageGroupModel model);
}
