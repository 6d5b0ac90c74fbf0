/*
 * Fragment-scoped model for MessageContract. It loads messages filtered by title through the
 * Retrofit ApiService that the inherited repository manager supplies. Gson and Application are
 * injected into fields after construction and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.MessageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the injected fields after the base class has done its cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes page, pageSize and title straight to ApiService.messageListGroup and returns its
     * Observable. No value is validated or defaulted here, so a null title reaches the service
     * call as it is.
     */
    @Override
    public Observable<CloudApiRowsResult<MessageEntity>> messageListGroup(int page, int pageSize, String title) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).messageListGroup(page,pageSize,title);
    }
}
