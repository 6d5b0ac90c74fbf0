/*
 * Activity-scoped model that submits owner lists one at a time or as a batch. Unlike the contract
 * models in this package, it calls the general ApiService rather than ContractApiService. Both
 * requests return an unsubscribed Observable typed as CloudApiResult<String>. Gson and Application
 * are injected as fields and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddOwnerListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddOwnerListModel extends BaseModel implements AddOwnerListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddOwnerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the model drops its injected references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> addSingleList(RequestBody body) {
        // The caller builds the body and it is sent unchanged; the request starts only when the
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addSingleList(body);
    }

    @Override
    public Observable<CloudApiResult<String>> addBatchList(RequestBody body) {
        // Same flow as addSingleList, but sent to the batch endpoint that ApiService declares.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addBatchList(body);
    }
}
