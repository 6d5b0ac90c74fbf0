/*
 * Lets Dagger inject MeetingModel wherever MeetingContract.Model is requested.
 */
package com.drabeto.cloud.di.module;

import com.drabeto.cloud.mvp.contract.MeetingContract;
import com.drabeto.cloud.mvp.model.MeetingModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MeetingModule {

    /**
     * Dagger must itself be able to create MeetingModel.
     */
    @Binds
    abstract MeetingContract.Model bindMeetingModel(MeetingModel model);
}
