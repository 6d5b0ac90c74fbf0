/*
 * Fetches the supply-and-demand list by asking the repository manager for the ApiService and
 * returning its Observable untouched. Subscription, threading and error handling stay with the
 * caller; Gson and Application are injected fields that are cleared on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.SupplyAndDemandContract;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SupplyAndDemandModel extends BaseModel implements SupplyAndDemandContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SupplyAndDemandModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
    /**
     * current and size are passed unchanged to getSDList; no range check is made here, so zero or
     * negative values reach the service as given.
     */
    @Override
    public Observable<SDListEntity> getSdList(int current, int size) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getSDList(current,size);
    }


}
