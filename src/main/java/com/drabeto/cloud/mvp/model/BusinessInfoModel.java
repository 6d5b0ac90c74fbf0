/*
 * Business-info model: it turns a subject id into a network request and drops its injected Gson
 * and Application on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.BusinessInfoContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 业务信息
 */
@ActivityScope
public class BusinessInfoModel extends BaseModel implements BusinessInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BusinessInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first. After this, mGson and mApplication are null, so code added
        // later must not use them once the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> connSubject(String id) {
        // The ApiService interface is obtained from the repository manager on each call. Its
        // Observable is returned unchanged, so subscribing, threading and errors are left to the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).connSubject(id);
    }
}
