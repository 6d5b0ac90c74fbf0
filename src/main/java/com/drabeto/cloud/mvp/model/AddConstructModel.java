/*
 * Network access for creating, editing, deleting and selecting constructions. Every method obtains
 * the ApiService Retrofit proxy from the repository manager and returns the resulting Observable
 * without transformation. Writes take a caller-built request body, deletion takes a construct id
 * string, and the selection query forwards a project id, a containStructure flag and a parent
 * id. Injected Gson and Application fields are set after construction and cleared in onDestroy.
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
    public Observable<CloudApiResult<String>> addConstruct(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .addConstruct(body);
    }

    @Override
    public Observable<CloudApiResult<String>> modifyConstruct(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .modifyConstruct(body);
    }

    @Override
    public Observable<CloudApiResult<String>> delConstruct(String id) {
        // Only the id string is sent. The outcome arrives through the returned Observable, so
        // errors reach the subscriber instead of being thrown here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .delConstruct(id);
    }

    @Override
    public Observable<CloudApiListResult<AffiliationEntity>> constructSelect(String projectId, boolean containStructure, String parentId) {
        // The project id, containStructure flag and parent id are forwarded exactly as given. How
        // containStructure affects the result is defined by the ApiService declaration and the
        // server, not here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .constructSelect(projectId, containStructure, parentId);
    }
}
