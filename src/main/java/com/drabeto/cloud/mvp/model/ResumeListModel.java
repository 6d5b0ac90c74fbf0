/*
 * Serves the resume-list screen: paging through CVs, deleting one by id, and submitting a job
 * delivery body. Each method asks the repository manager for the ApiService Retrofit interface and
 * returns the resulting Observable unchanged, so callers handle threading and errors. Gson and
 * Application are set by field injection and cleared on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ResumeListContract;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ResumeListModel extends BaseModel implements ResumeListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ResumeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped once the base cleanup has run.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CVListEntity> getCVList(int page, int rows) {
        // The result comes back as CVListEntity itself rather than wrapped in CloudApiResult, so
        // the caller reads it without unwrapping. page and rows are forwarded without checks.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).
                getCVList(page,rows);
    }

    @Override
    public Observable<CloudApiResult<String>> delCv(String cvId) {
        // cvId is sent as given; an empty or null id is not rejected here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteCv(cvId);
    }

    @Override
    public Observable<CloudApiResult<String>> deliveryJob(RequestBody body) {
        // The caller builds the whole request body; this method only forwards it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deliveryJob(body);
    }
}
