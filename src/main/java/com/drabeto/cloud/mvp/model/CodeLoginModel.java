/*
 * Implements the login Model by forwarding each call straight to the Retrofit ApiService obtained
 * from the repository manager, returning that Observable unchanged with no threading, retry or
 * error mapping added here. Instances live for one activity scope, and the injected Gson and
 * Application references are cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.CodeLoginContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.model.entity.LoginEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.WXEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import javax.inject.Inject;

import io.reactivex.Observable;
import okhttp3.RequestBody;

@ActivityScope
public class CodeLoginModel extends BaseModel implements CodeLoginContract.Model {
    /**
     * Filled by Dagger field injection after the constructor runs; neither field is read by the
     * request methods in this class.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger builds the model through this constructor; BaseModel keeps the manager as
     * mRepositoryManager, which every request method below uses.
     */
    @Inject
    public CodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the two injected references after BaseModel's own cleanup, so they are not held
        // past the end of the screen.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult> pwdLogin(RequestBody body) {
        // The service is looked up on every call rather than cached in a field, and the raw
        // envelope type leaves its data untyped.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).pwdLogin(body);
    }

    @Override
    public Observable<CloudApiResult<LoginEntity>> smsLogin(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).smsLogin(body);
    }

    @Override
    public Observable<CloudApiResult<CodeEntity>> getCode() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getCode();
    }

    @Override
    public Observable<CloudApiResult<CodeEntity>> getSMSCode(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSMSCode(body);
    }

    @Override
    public Observable<CloudApiResult<WXEntity>> wxLogin(String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).wxLogin(code);
    }

    @Override
    public Observable<CloudApiResult<LoginEntity>> authWXLogin(String unionId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).authWXLogin(unionId);
    }

    @Override
    public Observable<CloudApiResult<UserEntity>> getPersonalUserInfo() {
        // Maps to the service method named personalUserInfo, not to one named getPersonalUserInfo.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).personalUserInfo();
    }

    @Override
    public Observable<CloudApiResult<UserEntity2>> getUserInfo2() {
        // Maps to getUserProfile2 on the service; the contract's View has no callback that takes
        // its UserEntity2 result.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserProfile2();
    }
}
