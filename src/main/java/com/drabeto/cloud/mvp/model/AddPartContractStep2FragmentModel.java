/*
 * Exposes four remote calls: a user selection list, a party bidding lookup by subject id,
 * the full subject list, and a multipart upload. Each method obtains ContractApiService from the
 * inherited repository manager and returns that service's Observable unchanged, so subscription,
 * threading and error handling stay with the caller. The Gson and Application fields are set by
 * injection after construction and cleared in onDestroy().
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddPartContractStep2FragmentContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * The fragment scope means one instance is shared within a single fragment-scoped component.
 */
@FragmentScope
public class AddPartContractStep2FragmentModel extends BaseModel implements AddPartContractStep2FragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddPartContractStep2FragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(HashMap<String, Object> map) {
        // The service is looked up on every call rather than kept in a field. The map is forwarded
        // unchanged, so its keys and values must match what the service method expects.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listUserSelect(map);
    }

    @Override
    public Observable<CloudApiListResult<ContractUserEntity>> queryPartyBidding(String subId) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).queryPartyBidding(subId);
    }

    @Override
    public Observable<CloudApiListResult<ContractSubjectEntity>> listAllSubject() {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listAllSubject();
    }

    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> multipartBodies) {
        // The parts list is forwarded as given. Building each part, including names and media
        // types, is the caller's job.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).upload(multipartBodies);
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs first, then the injected references are dropped. Any later
        // read of mGson or mApplication sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
