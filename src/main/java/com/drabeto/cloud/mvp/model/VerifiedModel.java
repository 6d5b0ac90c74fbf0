/*
 * Handles the network side of identity verification. Every method obtains the ApiService from the
 * repository manager and hands back its Observable as is, so nothing runs until a caller
 * subscribes, and errors reach that subscriber unchanged. Gson and Application are field-injected
 * after construction and nulled in onDestroy, though no method here reads them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.VerifiedContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.IdFrontEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class VerifiedModel extends BaseModel implements VerifiedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VerifiedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<IdFrontEntity>> idFront(RequestBody body) {
        // The request body is forwarded exactly as the caller built it; this layer adds no fields
        // and does no validation.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).idFront(body);
    }

    @Override
    public Observable<CloudApiResult<String>> realName(RequestBody body) {
        // Yields a CloudApiResult carrying a String, taken straight from the service's realName
        // call.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).realName(body);
    }

    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> parts) {
        // The multipart parts must be assembled by the caller; an empty list is passed through
        // without any check.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upload(parts);
    }

    @Override
    public Observable<CloudApiResult<UserEntity>> getPersonalUserInfo() {
        // Sends no parameters from this side and maps onto the service's personalUserInfo method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).personalUserInfo();
    }

    @Override
    public Observable<CloudApiResult<UserEntity2>> getUserInfo2() {
        // Differs from getPersonalUserInfo by calling getUserProfile2 and producing a UserEntity2
        // instead of a UserEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserProfile2();
    }
}
