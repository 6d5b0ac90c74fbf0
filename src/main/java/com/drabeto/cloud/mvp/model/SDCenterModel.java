/*
 * Provides SD list data to a fragment-scoped screen. getSD passes its seven paging, filter and
 * location arguments unchanged to the ApiService Retrofit interface, which it gets from the
 * repository manager, and returns the resulting Observable.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.SDCenterContract;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class SDCenterModel extends BaseModel implements SDCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SDCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are cleared after the base cleanup, so any use after onDestroy sees
        // null.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is fetched from mRepositoryManager on every call rather than kept in a field.
     * pageNum and pageSize are passed as given, with no range check here.
     */
    @Override
    public Observable<SDListEntity> getSD(int pageNum, int pageSize, String title, String province, String city, String longitude, String latitude) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSD(pageNum, pageSize, title, province, city, longitude, latitude);
    }
}
