/*
 * Fragment-scoped model that loads the current user's profile in two shapes, UserEntity and
 * UserEntity2, from two different ApiService endpoints. Each method gets the service from
 * BaseModel's repository manager and returns its Observable as is, leaving subscription and error
 * handling to the caller. Gson and Application are injected into fields after construction and
 * nulled in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WorkModel extends BaseModel implements WorkContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both fields are null after this, so nothing should touch them once the model is
        // destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<UserEntity>> getPersonalUserInfo() {
        // This delegates to personalUserInfo, and the request takes no parameters.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).personalUserInfo();
    }

    @Override
    public Observable<CloudApiResult<UserEntity2>> getUserInfo2() {
        // This maps to the service method getUserProfile2 and yields UserEntity2, not UserEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserProfile2();
    }
}
