/*
 * Data access for the category screen: each method forwards a caller-built request body to the
 * ApiService Retrofit interface and returns its Observable unchanged, covering creation and edits
 * of both categories and work areas. No request runs until something subscribes. The Gson and
 * Application fields are set after construction and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddCategoryContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddCategoryModel extends BaseModel implements AddCategoryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddCategoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. The two injected references are cleared afterwards so the
        // model stops holding them once its screen is gone.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> addCategory(RequestBody body) {
        // The repository manager supplies the ApiService proxy. The body's fields and content type
        // are whatever the caller built, because this method neither inspects nor copies them.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCategory(body);
    }

    @Override
    public Observable<CloudApiResult<String>> modifyCategory(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyCategory(body);
    }

    @Override
    public Observable<CloudApiResult<String>> addWorkArea(RequestBody body) {
        // Work-area calls use the same body type as category calls. The server only tells them
        // apart by which ApiService method is invoked.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addWorkArea(body);
    }

    @Override
    public Observable<CloudApiResult<String>> modifyWorkArea(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyWorkArea(body);
    }
}
