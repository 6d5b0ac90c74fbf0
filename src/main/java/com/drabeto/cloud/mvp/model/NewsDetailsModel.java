/*
 * Fetches the detail of one news item for an activity-scoped screen. getNewsDetails gets
 * ApiService from the repository manager and returns its getCmsDetail Observable, typed as
 * CloudApiResult of NewsEntity.RowsBean. Gson and Application are set by field injection after the
 * constructor runs and are cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.NewsDetailsContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NewsDetailsModel extends BaseModel implements NewsDetailsContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewsDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base teardown, and no method in this class reads
        // them.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<NewsEntity.RowsBean>> getNewsDetails(String id) {
        // The id goes to the service unchanged, with no null or empty check here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCmsDetail(id);
    }
}
