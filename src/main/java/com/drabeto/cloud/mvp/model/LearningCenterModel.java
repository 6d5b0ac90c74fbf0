/*
 * Fetches a page of learning-centre entries for a fragment. getLcList takes ApiService from the
 * inherited repository manager and returns the Observable<LcCenterEntity> from that service
 * unchanged. The Gson and Application fields are injected after construction, and onDestroy nulls
 * them once the base teardown has run.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.LearningCenterContract;
import com.drabeto.cloud.mvp.model.entity.LcCenterEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 学习中心
 */
@FragmentScope
public class LearningCenterModel extends BaseModel implements LearningCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LearningCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Once this returns, mGson and mApplication are null, so the model must not be reused.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public Observable<LcCenterEntity> getLcList(int pageNum, int pagSize, String title) {
        // The service method takes title first, so the arguments are reordered here: getLcList(2,
        // 20, "java") calls ApiService.getLcList("java", 2, 20).
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getLcList(title, pageNum, pagSize);
    }

}
