/*
 * Model for the data-management authority screen. It loads the authority list for a system,
 * category and type, and sends addOrDelete for one menu id, which are the same two ApiService calls
 * WorkAddFunModel makes. Each method gets the service from BaseModel's repository manager and
 * returns the Observable untouched. Gson and Application are injected after construction and
 * nulled in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkAuthorityContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 数据管理权限
 */
@ActivityScope
public class WorkAuthorityModel extends BaseModel implements WorkAuthorityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkAuthorityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this both fields are null, so no code may use them once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> addOrDelete(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addOrDelete(id);
    }

    @Override
    public Observable<CloudApiListResult<WorkAuthorityWithAddFun>> getWorkAuthority(String systemId, String categoryId, String type) {
        // systemId, categoryId and type pass through in this order with no checks.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkAuthority(systemId, categoryId, type);
    }
}
