/*
 * Sends a new contract template to ContractApiService as a caller-built request body and returns
 * the service's Observable directly. The result is a raw CloudApiResult, so its payload is untyped
 * for the subscriber. Gson and Application are injected after construction and cleared when the
 * model is destroyed.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddContractTemplateActivityContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class AddContractTemplateActivityModel extends BaseModel implements AddContractTemplateActivityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddContractTemplateActivityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiResult> addContractTemplate(RequestBody requestBody) {
        // No mapping, scheduling or error handling is applied here. The caller decides threads and
        // handles failures when it subscribes.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .addContractTemplate(requestBody);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before the injected references are nulled.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
