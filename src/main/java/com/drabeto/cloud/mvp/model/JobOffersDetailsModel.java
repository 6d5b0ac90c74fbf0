/*
 * Fetches one job offer's details for an activity screen. jobDetail gets the ApiService Retrofit
 * interface from the inherited repository manager and returns that service's Observable unchanged,
 * with the row wrapped in CloudApiResult. The Gson and Application fields are filled by injection
 * after construction and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.JobOffersDetailsContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.JobOffersEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 招聘详情 Model
 */
@ActivityScope
public class JobOffersDetailsModel extends BaseModel implements JobOffersDetailsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public JobOffersDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first; after the two assignments below, any later use of mGson or
        // mApplication would hit null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<CloudApiResult<JobOffersEntity.RowsBean>> jobDetail(String id) {
        // The id is not checked here, so an empty or null value is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).jobDetail(id);
    }
}
