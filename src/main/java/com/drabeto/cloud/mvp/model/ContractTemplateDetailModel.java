/*
 * Loads one contract template's details by asking the repository manager for the
 * ContractApiService Retrofit service and returning the resulting Observable untouched. Gson and
 * Application come in by field injection after the constructor runs, and onDestroy sets them back
 * to null. The fetch method uses neither of them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ContractTemplateDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ContractTemplateDetailModel extends BaseModel implements ContractTemplateDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractTemplateDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiResult<ContractEntity>> contractTemplateDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .contractTemplateDetail(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
