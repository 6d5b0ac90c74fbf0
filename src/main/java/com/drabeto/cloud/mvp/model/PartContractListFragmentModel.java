/*
 * Backs the contract list fragment with two remote calls: a list query driven by a map of
 * parameters, and a delete by id. Each call obtains the contract API service from the repository
 * manager and returns its observable unchanged. The model is fragment scoped rather than activity
 * scoped. Its injected Gson and Application references are cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.PartContractListFragmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * @Title PartContractListFragmentModel
 * @Description 合同列表model
 */
@FragmentScope
public class PartContractListFragmentModel extends BaseModel implements PartContractListFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PartContractListFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiRowsResult<ContractOwnerEntity>> getPartContractList(HashMap<String, Object> map) {
        // The map is passed through as received; this method adds no paging or filter keys, so
        // everything the query needs must already be in it.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getPartContractList(map);
    }

    @Override
    public Observable<CloudApiResult> deleteA(String id) {
        // The delete result is an untyped CloudApiResult, so callers get no payload type to read
        // back.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).deleteA(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing happens after the base teardown, and the fields are null from then on.
        this.mGson = null;
        this.mApplication = null;
    }
}
