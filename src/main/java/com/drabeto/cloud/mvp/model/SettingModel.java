/*
 * Forwards three account requests to the ApiService Retrofit interface obtained from the
 * repository manager. loginOut takes no arguments, getWXLogin takes a temporary code, and
 * bandingWx takes a prepared request body. Each returns the service's Observable unchanged, and
 * the activity-scoped model keeps no state between the calls.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.SettingContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.WXEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SettingModel extends BaseModel implements SettingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SettingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> loginOut() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).loginOut();
    }

    /**
     * getWXLogin maps onto the service's wxLogin and passes tmpCode exactly as given, without any
     * check.
     */
    @Override
    public Observable<CloudApiResult<WXEntity>> getWXLogin(String tmpCode) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).wxLogin(tmpCode);
    }

    /**
     * The caller builds the RequestBody. The raw CloudApiResult return type leaves the payload
     * untyped, so callers see its data as Object.
     */
    @Override
    public Observable<CloudApiResult> bandingWx(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).bandingWx(body);
    }
}
