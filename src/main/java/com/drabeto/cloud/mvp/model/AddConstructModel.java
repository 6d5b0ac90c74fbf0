/*
 * Network access for creating, editing, deleting and selecting constructions. Every method obtains
 * the ApiService Retrofit proxy from the repository manager and returns the resulting Observable
 * without transformation. Writes take a caller-built request body, deletion takes a project guid
 * string, and the selection query forwards a guid, a cascade flag and a name. Injected Gson and
 * Application fields are set after construction and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddConstructContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddConstructModel extends BaseModel implements AddConstructContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddConstructModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base cleanup happens before the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> addConstruct(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .addConstruct(map);
    }

    @Override
    public Observable<CloudApiResult<String>> modifyConstruct(RequestBody map) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .modifyConstruct(map);
    }

    @Override
    public Observable<CloudApiResult<String>> delConstruct(String projectGuid) {
        // Only the guid string is sent. The outcome arrives through the returned Observable, so
        // errors reach the subscriber instead of being thrown here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .delConstruct(projectGuid);
    }

    @Override
    public Observable<CloudApiListResult<AffiliationEntity>> constructSelect(String guid, boolean cascade, String name) {
        // The guid, cascade flag and name are forwarded exactly as given. How cascade affects the
        // result is defined by the ApiService declaration and the server, not here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .constructSelect(guid, cascade, name);
    }
}
