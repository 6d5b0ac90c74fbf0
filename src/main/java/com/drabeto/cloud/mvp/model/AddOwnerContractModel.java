/*
 * Sends owner-contract requests to the Retrofit ContractApiService, which the repository manager
 * supplies on each call. Each method returns the Observable without subscribing, so the caller
 * picks threads and starts the request. The injected Gson and Application fields are set after
 * construction and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddOwnerContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddOwnerContractModel extends BaseModel implements AddOwnerContractContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddOwnerContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops the injected Gson and Application references so
     * this activity-scoped model keeps none of them after its screen ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The caller builds the body; the reply is typed as CloudApiResult<String>.
     */
    @Override
    public Observable<CloudApiResult<String>> addBaseOwner(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).addBaseOwner(body);
    }

    /**
     * Returns a raw CloudApiResult, so the compiler does not check the payload type and callers
     * must cast any payload they read.
     */
    @Override
    public Observable<CloudApiResult> addDetailedOwner(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).addDetailedOwner(body);
    }
}
