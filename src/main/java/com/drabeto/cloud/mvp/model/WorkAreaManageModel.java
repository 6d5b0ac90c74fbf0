/*
 * Model for a screen that lists work areas page by page and deletes them. Each method gets the
 * ApiService from the repository manager kept by BaseModel and returns the service's Observable
 * without changing it, which leaves subscription, threading and error handling to the caller. Gson
 * and Application are filled by field injection after the constructor and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkAreaManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 工区操作
 */
@ActivityScope
public class WorkAreaManageModel extends BaseModel implements WorkAreaManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkAreaManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null after this, so they must not be read once the model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiRowsResult<CategoryEntity>> getWorkAreaList(int pageNum, int pageSize, String projectId, String name, String createBy, String status) {
        // All six arguments go to workAreaList unchanged and in the same order, and the paging
        // values are not range-checked here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).workAreaList(pageNum, pageSize, projectId, name, createBy, status);
    }

    @Override
    public Observable<CloudApiResult<String>> delWorkArea(String id) {
        // id is forwarded as one String, with no splitting or checking.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).delWorkArea(id);
    }
}
