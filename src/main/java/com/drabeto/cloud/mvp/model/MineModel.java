/*
 * Fragment-scoped model for MineContract that fetches two user profile shapes from the Retrofit
 * ApiService supplied by the repository manager. Neither request takes arguments. Gson and
 * Application are injected into fields after construction and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.MineContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class cleans up first, then the injected references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns ApiService.personalUserInfo as is, wrapped in CloudApiResult of UserEntity.
     */
    @Override
    public Observable<CloudApiResult<UserEntity>> getPersonalUserInfo() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).personalUserInfo();
    }

    /**
     * Calls ApiService.getUserProfile2, whose result is typed as UserEntity2 rather than
     * UserEntity. Callers must therefore handle the two responses as separate types even though
     * both describe the user.
     */
    @Override
    public Observable<CloudApiResult<UserEntity2>> getUserInfo2() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserProfile2();
    }
}
