/*
 * Loads one page of job listings for a fragment. getJobList takes the ApiService Retrofit
 * interface from the inherited repository manager, forwards its four arguments in the same order,
 * and returns that Observable<JobOffersEntity> as it is. The injected Gson and Application are set
 * after construction and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.JobOffersContract;
import com.drabeto.cloud.mvp.model.entity.JobOffersEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 招聘模块
 */
@FragmentScope
public class JobOffersModel extends BaseModel implements JobOffersContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public JobOffersModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Calls the base teardown before clearing the fields; the model should not be used after
        // this method.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<JobOffersEntity> getJobList(String positionName, String columnId, int pageNum, int pagSize) {
        // The paging values are not range-checked: pageNum 1 and pagSize 10 reach the service
        // exactly as given, and so would 0 or a negative number.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getJobList(positionName, columnId, pageNum, pagSize);
    }
}
