/*
 * Lets Dagger inject MessageModel wherever MessageContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MessageContract;
import com.drabeto.cloud.mvp.model.MessageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageModule {

    /**
     * Dagger must itself be able to create MessageModel.
     */
    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
