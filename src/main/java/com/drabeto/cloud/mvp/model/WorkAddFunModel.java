/*
 * Model for one screen: it fetches the authority list for a system and category, and sends
 * addOrDelete for a single menu id. Both calls get the ApiService from the repository manager held by
 * BaseModel and return its Observable unchanged, so the caller subscribes and handles threading
 * and errors. Gson and Application arrive by field injection after the constructor and are cleared
 * in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkAddFunContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 添加或者是取消关注
 */
@ActivityScope
public class WorkAddFunModel extends BaseModel implements WorkAddFunContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkAddFunModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From here on both fields are null, so nothing may read them once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<WorkAuthorityWithAddFun>> getWorkAuthority(String systemId, String categoryId, String type) {
        // The three strings are passed through in order with no checks, so null or empty values
        // reach the service as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkAuthority(systemId, categoryId, type);
    }

    @Override
    public Observable<CloudApiResult<String>> addOrDelete(String menuId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addOrDelete(menuId);
    }
}
