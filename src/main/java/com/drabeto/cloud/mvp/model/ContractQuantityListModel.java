/*
 * Activity-scoped model for contract quantities, backed by the ContractApiService Retrofit
 * interface from the repository manager. getQuantityList forwards a parameter map and returns a
 * CloudApiRowsResult of QuantityItemEntity. batchSave sends a prepared RequestBody and returns a
 * CloudApiResult carrying a Float. Gson and Application are field-injected and released in
 * onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ContractQuantityListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.QuantityItemEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ContractQuantityListModel extends BaseModel implements ContractQuantityListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractQuantityListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiRowsResult<QuantityItemEntity>> getQuantityList(HashMap<String,Object> params) {
        // The map is passed on unchanged, and the keys it must hold are set by ContractApiService.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getQuantityList(params);
    }

    @Override
    public Observable<CloudApiResult<Float>> batchSave(RequestBody body) {
        // The caller builds the body, and this method does no serialization with mGson.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).batchSave(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
