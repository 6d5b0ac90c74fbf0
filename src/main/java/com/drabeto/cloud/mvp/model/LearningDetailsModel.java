/*
 * Fetches the details of one learning-centre entry for an activity. getLcDetail passes the id to
 * the ApiService Retrofit interface from the inherited repository manager and returns that
 * Observable unchanged, with the row wrapped in CloudApiResult. Gson and Application are injected
 * as fields after construction and set to null in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.LearningDetailsContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.LcCenterEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 学习中心 详情model
 */
@ActivityScope
public class LearningDetailsModel extends BaseModel implements LearningDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearningDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; after this method the two fields are null, so no later
        // call may read them.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<LcCenterEntity.RowsBean>> getLcDetail(String id) {
        // No validation happens here, so a null or empty id goes to the service unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLcDetail(id);
    }

}
