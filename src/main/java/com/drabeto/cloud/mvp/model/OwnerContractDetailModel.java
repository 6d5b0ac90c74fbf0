/*
 * Retrieves one owner contract by id for an activity. detailedOwner asks the repository manager
 * for ContractApiService rather than ApiService and returns its Observable of CloudApiResult
 * wrapping a ContractOwnerEntity. Gson and Application are injected into fields after construction
 * and set to null in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.OwnerContractDetailContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OwnerContractDetailModel extends BaseModel implements OwnerContractDetailContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OwnerContractDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiResult<ContractOwnerEntity>> detailedOwner(String id) {
        // The id is forwarded unchanged. Any handling of a null or empty id is left to the caller
        // and the service.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).detailedOwner(id);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are dropped after the base teardown, and no method here reads them.
        this.mGson = null;
        this.mApplication = null;
    }
}
