/*
 * Checks the login state through the ApiService Retrofit interface from the repository manager,
 * and returns the CloudApiResult as an RxJava Observable. Gson and Application are set by field
 * injection after construction and are cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.welcomeContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class welcomeModel extends BaseModel implements welcomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public welcomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are cleared only after the base class cleanup has run. checkLogin does not
        // use either field.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult> checkLogin() {
        // A service proxy is obtained on every call, and the result is forwarded unchanged, with
        // no mapping or error handling here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkLogin();
    }
}
