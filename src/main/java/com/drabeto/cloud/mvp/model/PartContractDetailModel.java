/*
 * Supplies the contract detail screen with one remote call: it fetches the contract API service
 * from the repository manager and returns that service's observable for a single contract id. The
 * Gson and Application fields are set after construction, not by the constructor. onDestroy clears
 * both fields once the base model's own teardown has run.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.PartContractDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Title PartContractDetailModel
 * @Description 合同详情 model
 */
@ActivityScope
public class PartContractDetailModel extends BaseModel implements PartContractDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PartContractDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiResult<PartContractEntity>> detail(String id) {
        // The observable is returned as the service gives it, with no scheduling, error mapping or
        // caching added here.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).detail(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after super.onDestroy, so nothing may read them once the
        // model is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }
}
