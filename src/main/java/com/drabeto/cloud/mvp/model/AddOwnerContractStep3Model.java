/*
 * Fragment-scoped model for the step-three screen, with two requests: a detailed owner submission
 * and a multipart file upload. Both go through the ContractApiService that the repository manager
 * supplies. Both return the Observable unsubscribed, leaving threading and error handling to the
 * caller. The injected Gson and Application are released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddOwnerContractStep3Contract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class AddOwnerContractStep3Model extends BaseModel implements AddOwnerContractStep3Contract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddOwnerContractStep3Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns a raw CloudApiResult, so its payload is untyped; this is the same endpoint that
     * AddOwnerContractModel.addDetailedOwner calls.
     */
    @Override
    public Observable<CloudApiResult> addDetailedOwner(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).addDetailedOwner(requestBody);
    }

    /**
     * Each MultipartBody.Part goes out as the caller built it, and an empty list still produces a
     * request. The reply is typed as CloudApiResult<FileEntity>.
     */
    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> parts) {
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).upload(parts);
    }
}
