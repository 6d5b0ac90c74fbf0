/*
 * Fetches the work-point contract tree through ContractApiService. It asks the repository manager
 * for the Retrofit service and returns that call's Observable of a ConstructEntity list without
 * changing it. Gson and Application are injected into fields after construction and set to null in
 * onDestroy, and the tree request does not use them.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ContractWorkPointContractTreeContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class ContractWorkPointContractTreeModel extends BaseModel implements ContractWorkPointContractTreeContract.Model{

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ContractWorkPointContractTreeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiListResult<ConstructEntity>> getWorkPointContractTree(HashMap<String,Object> params) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class)
                .getWorkPointContractTree(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
