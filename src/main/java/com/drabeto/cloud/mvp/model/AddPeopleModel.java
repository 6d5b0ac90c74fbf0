/*
 * Exposes two remote calls through ApiService: one adds a user from a prepared request body, and
 * one lists the roles for a given id. Each method looks up the service from the inherited
 * repository manager and returns its Observable unchanged, leaving threading and error handling to
 * the caller. Gson and Application are field-injected after construction and set to null in
 * onDestroy().
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddPeopleContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.RoleEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Activity scope means one instance is shared within a single activity-scoped component.
 */
@ActivityScope
public class AddPeopleModel extends BaseModel implements AddPeopleContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddPeopleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Parent teardown comes first, then the injected references are dropped. After this, reads
        // of mGson or mApplication return null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> userAdd(RequestBody body) {
        // The body is sent exactly as the caller built it; content type and encoding are decided
        // before this call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).userAdd(body);
    }

    @Override
    public Observable<CloudApiListResult<RoleEntity>> subjectRoles(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).subjectRoles(id);
    }
}
