/*
 * Exposes two remote calls: a list of subject templates and the settle records for one contract
 * info id. Both methods obtain ContractApiService from the inherited repository manager on each
 * call and return its Observable as is, leaving subscription and error handling to the caller.
 * Gson and Application arrive by field injection after construction and are released in
 * onDestroy().
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddPartContractStep3Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * With the fragment scope, one instance is shared within a single fragment-scoped component.
 */
@FragmentScope
public class AddPartContractStep3Model extends BaseModel implements AddPartContractStep3Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddPartContractStep3Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiListResult<ContractEntity>> listSubjectTemplate() {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listSubjectTemplate();
    }

    @Override
    public Observable<CloudApiListResult<SettleEntity>> getSettleByInfoId(String contractInfoId) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getSettleByInfoId(contractInfoId);
    }

    @Override
    public void onDestroy() {
        // The parent teardown runs before the injected fields are cleared. After this both fields
        // are null, so nothing may use them once the model is destroyed.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
