/*
 * Activity-scoped model for the company create and edit flows. It uploads multipart file parts,
 * sends a URL to ocrIcredit for a BusinessLicenseEntity, and submits create or edit request
 * bodies, each through the Retrofit ApiService from the repository manager. No state is kept
 * between calls, so any order among them is up to the caller.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CreatBusinessContract;
import com.drabeto.cloud.mvp.model.entity.BusinessLicenseEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class CreatBusinessModel extends BaseModel implements CreatBusinessContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CreatBusinessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected Gson and Application references are cleared
        // to null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> file) {
        // The parts are forwarded in the given order, and building each Part, with its form name
        // and content, is done by the caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upload(file);
    }

    @Override
    public Observable<CloudApiResult<BusinessLicenseEntity>> ocrIcredit(String url) {
        // The URL string is sent as is, and the result arrives wrapped in CloudApiResult around a
        // BusinessLicenseEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).ocrIcredit(url);
    }

    @Override
    public Observable<CloudApiResult<String>> createCompany(RequestBody body) {
        // The RequestBody must already be encoded by the caller, because this model performs no
        // serialization before forwarding it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).createCompany(body);
    }

    @Override
    public Observable<CloudApiResult<String>> editCompany(RequestBody body) {
        // Same shape as createCompany, using the editCompany endpoint and returning
        // CloudApiResult<String>.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editCompany(body);
    }
}
