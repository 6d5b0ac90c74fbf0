/*
 * Serves a fragment that lists owner contracts and deletes them. getOwnerContractList sends a
 * parameter map built by the caller to ContractApiService and returns rows wrapped in
 * CloudApiRowsResult. deleteA sends a contract id and returns a CloudApiResult. Both methods ask
 * the repository manager for the service on each call. Gson and Application are injected into
 * fields and set to null on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.OwnerContractListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class OwnerContractListModel extends BaseModel implements OwnerContractListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OwnerContractListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<CloudApiRowsResult<ContractOwnerEntity>> getOwnerContractList(HashMap<String, Object> params) {
        // The map is forwarded as it is, with its keys and values chosen entirely by the caller.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getOwnerContractList(params);
    }

    @Override
    public Observable<CloudApiResult> deleteA(String id) {
        // CloudApiResult carries no type argument here, so callers read the delete response
        // without a typed payload.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).deleteA(id);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
