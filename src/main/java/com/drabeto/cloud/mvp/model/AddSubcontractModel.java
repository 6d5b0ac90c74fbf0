/*
 * Activity-scoped model for adding subcontract entries, either one record or a batch. It forwards
 * a caller-built request body to the matching ApiService call and returns that Observable without
 * scheduling or mapping. Gson and Application are injected as fields and nulled in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddSubcontractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddSubcontractModel extends BaseModel implements AddSubcontractContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddSubcontractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Single and batch adds take the same body type, so the endpoint is chosen by calling this
     * method or addBatchList, not by the body's contents.
     */
    @Override
    public Observable<CloudApiResult<String>> addSingleList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addSingleList(requestBody);
    }

    @Override
    public Observable<CloudApiResult<String>> addBatchList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addBatchList(requestBody);
    }
}
