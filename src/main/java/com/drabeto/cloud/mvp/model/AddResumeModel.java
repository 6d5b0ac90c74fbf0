/*
 * Activity-scoped model for the resume form that forwards adding, modifying and deleting a CV,
 * plus file upload, to ApiService. It returns the Retrofit Observables untouched and leaves
 * threading and error handling to the caller. Gson and Application are field-injected and cleared
 * in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddResumeContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class AddResumeModel extends BaseModel implements AddResumeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddResumeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The caller builds the request body, and addCv and modifyCv differ only in the service method
     * they call.
     */
    @Override
    public Observable<CloudApiResult<String>> addCv(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addCv(params);
    }

    @Override
    public Observable<CloudApiResult<String>> modifyCv(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifyCv(params);
    }

    /**
     * Maps to the service's deleteCv method and passes the id string without checks.
     */
    @Override
    public Observable<CloudApiResult<String>> delCv(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteCv(id);
    }

    /**
     * All parts go in one request, and the list is forwarded as is whether or not it is empty.
     */
    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> part) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upload(part);
    }
}
