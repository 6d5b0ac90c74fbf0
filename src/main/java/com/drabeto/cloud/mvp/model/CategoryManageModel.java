/*
 * Model for category management that turns each request into an ApiService call. It obtains the
 * service from the repository manager and returns the service's Observable unchanged, so
 * subscription, threading and error handling fall to the caller. Gson and Application are
 * field-injected and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CategoryManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CategoryManageModel extends BaseModel implements CategoryManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CategoryManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected fields after base cleanup. The request methods use the repository
     * manager, not these fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Passes the page number, page size and four filters straight through in the service's
     * parameter order, with no defaults or validation here.
     */
    @Override
    public Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int pageNum, int pageSize, String projectId, String name, String createBy, String status) {
        // The service is looked up on every call rather than stored; the repository manager
        // decides whether that lookup reuses an instance.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).categoryList(pageNum, pageSize, projectId, name, createBy, status);
    }

    /**
     * Forwards the id unchanged; the String payload of the result is whatever the service returns.
     */
    @Override
    public Observable<CloudApiResult<String>> delCategory(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).delCategory(id);
    }
}
