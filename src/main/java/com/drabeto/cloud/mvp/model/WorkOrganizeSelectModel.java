/*
 * Acts as the network-facing model for an organization-selection screen. Both data methods get the
 * ApiService Retrofit interface from the injected repository manager and return that call's
 * Observable unchanged: one loads a department tree as a raw response body, and the other posts a
 * scope change built by the caller. Gson and Application are set into fields after construction
 * and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkOrganizeSelectContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@ActivityScope
public class WorkOrganizeSelectModel extends BaseModel implements WorkOrganizeSelectContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkOrganizeSelectModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseBody> getDeptTree() {
           // The result stays a raw ResponseBody, so the subscriber has to read and parse the tree
           // itself.
           return mRepositoryManager.obtainRetrofitService(ApiService.class).getDeptTree();
    }
    @Override
    public Observable<CloudApiResult<String>> upDataModifyScope(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upDataModifyScope(requestBody);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared only after the base teardown has run, so any use of them after
        // onDestroy finds null.
        this.mGson = null;
        this.mApplication = null;
    }
}
