/*
 * Serves the personal information screen. It reads the user's profile, education and bank records,
 * saves and updates education and bank entries, and uploads files. Every method obtains the
 * general API service from the repository manager and returns that service's observable without
 * transforming it. Gson and Application are injected after construction and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.PersonnelFileContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Title PersonnelFileModel
 * @Description 个人信息选择model
 */
@ActivityScope
public class PersonnelFileModel extends BaseModel implements PersonnelFileContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PersonnelFileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> updateUserInfo(RequestBody body) {
        // The request body is built by the caller, including its content type; this model only
        // forwards it.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateUserInfo(body);
    }

    @Override
    public Observable<CloudApiResult<String>> updateEducation(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateEducation(body);
    }

    @Override
    public Observable<CloudApiResult<String>> updateBank(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).updateBank(body);
    }

    @Override
    public Observable<CloudApiListResult<PersonnelInfoEntity>> getListEducation() {
        // The education and bank list calls take no arguments and both return list results of
        // PersonnelInfoEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getListEducation();
    }

    @Override
    public Observable<CloudApiListResult<PersonnelInfoEntity>> getListBank() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getListBank();
    }

    @Override
    public Observable<CloudApiResult<String>> saveEducation(RequestBody body) {
        // The save methods and the update methods for education and bank use separate service
        // calls, and the caller decides which pair applies.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveEducation(body);
    }

    @Override
    public Observable<CloudApiResult<String>> saveBank(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).saveBank(body);
    }

    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> parts) {
        // The caller supplies already-built multipart parts, so reading and naming the files
        // happens outside this model; the result carries a FileEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upload(parts);
    }

    @Override
    public Observable<CloudApiResult<UserEntity>> getPersonalUserInfo() {
        // Model and service names differ here: getPersonalUserInfo calls personalUserInfo, and
        // getUserInfo2 below calls getUserProfile2 and returns UserEntity2 rather than UserEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).personalUserInfo();
    }

    @Override
    public Observable<CloudApiResult<UserEntity2>> getUserInfo2() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserProfile2();
    }
}
