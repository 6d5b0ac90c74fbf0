/*
 * Fetches a list of ContractUserEntity results for the fragment-scoped step-one screen. It passes
 * the caller's query map unchanged to ContractApiService.listUserSelect through the repository
 * manager. Gson and Application are field-injected and released in onDestroy after the base
 * teardown.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep1Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@FragmentScope
public class AddOwnerContractStep1Model extends BaseModel implements AddOwnerContractStep1Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddOwnerContractStep1Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The map's entries go out as the parameters that ContractApiService declares for
     * listUserSelect. An empty map sends no filters, and no request is made until the returned
     * Observable is subscribed.
     */
    @Override
    public Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(HashMap<String,Object> hashMap) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listUserSelect(hashMap);
    }
}
