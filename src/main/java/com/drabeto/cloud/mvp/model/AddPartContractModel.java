/*
 * Activity-scoped model that sends a base-info request and a detailed request through the
 * ContractApiService from the repository manager. Both return a raw CloudApiResult Observable that
 * the caller must subscribe to. The injected Gson and Application are cleared in onDestroy after
 * the base teardown.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddPartContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddPartContractModel extends BaseModel implements AddPartContractContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddPartContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The body is passed through unchanged, and the raw result type leaves any payload unchecked
     * by the compiler.
     */
    @Override
    public Observable<CloudApiResult> addDetailed(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).addDetailed(body);
    }

    /**
     * Same pattern as addDetailed, but sent to the addBaseInfo endpoint that ContractApiService
     * declares.
     */
    @Override
    public Observable<CloudApiResult> addBaseInfo(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).addBaseInfo(body);
    }
}
