/*
 * Lets Dagger inject MessageDetailModel wherever MessageDetailContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MessageDetailContract;
import com.drabeto.cloud.mvp.model.MessageDetailModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MessageDetailModule {

    /**
     * Dagger must itself be able to create MessageDetailModel.
     */
    @Binds
    abstract MessageDetailContract.Model bindMessageDetailModel(MessageDetailModel model);
}
