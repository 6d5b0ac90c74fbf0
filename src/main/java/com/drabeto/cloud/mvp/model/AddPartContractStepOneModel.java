/*
 * Exposes one remote call that fetches a user selection list for a map of parameters. The call
 * obtains ContractApiService from the inherited repository manager and returns the service's
 * Observable unchanged. The injected Gson and Application references are cleared when the model is
 * destroyed.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddPartContractStepOneContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * The fragment scope means one instance is shared within a single fragment-scoped component.
 */
@FragmentScope
public class AddPartContractStepOneModel extends BaseModel implements AddPartContractStepOneContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddPartContractStepOneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(HashMap<String, Object> map) {
        // The service is looked up on each call. The map goes through untouched, so an empty map
        // sends no parameters and a null map is passed straight to the service.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listUserSelect(map);
    }

    @Override
    public void onDestroy() {
        // The parent cleanup runs before the two injected fields are nulled, so neither field is
        // usable after destruction.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
