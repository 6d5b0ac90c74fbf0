/*
 * Activity-scoped model for MessageGroupContract. Its only request, messageGroup, goes through the
 * Retrofit ApiService that the BaseModel's repository manager supplies. Gson and Application
 * arrive by field injection after construction and are cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.MessageGroupContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MessageGroupModel extends BaseModel implements MessageGroupContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MessageGroupModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base cleanup before nulling the injected fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards page, pageSize, id and title unchanged to ApiService.messageList and
     * returns that Observable directly. Paging values and the filter strings are neither checked
     * nor defaulted here, so any range rules come from the server.
     */
    @Override
    public Observable<CloudApiRowsResult<MessageEntity>> messageGroup(int page, int pageSize, String id, String title) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).messageList(page,pageSize,id,title);
    }
}
