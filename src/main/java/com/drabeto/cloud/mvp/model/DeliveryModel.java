/*
 * Activity-scoped model that fetches one page of deliveries by forwarding to ApiService's
 * deliveryList through the inherited repository manager, returning the DeliveryEntity stream
 * unwrapped.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.DeliveryContract;
import com.drabeto.cloud.mvp.model.entity.DeliveryEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DeliveryModel extends BaseModel implements DeliveryContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DeliveryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references only after the base class has run its own cleanup.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DeliveryEntity> getDeliveryList(int page, int pageSize) {
        // page and pageSize are forwarded unchanged with no bounds check, and nothing is requested
        // until the Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deliveryList(page, pageSize);
    }
}
