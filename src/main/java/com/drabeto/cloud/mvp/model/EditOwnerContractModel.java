/*
 * Activity-scoped model for editing a contract owner. All four calls use ContractApiService from
 * the inherited repository manager: loading an owner by id, listing selectable users from a
 * free-form parameter map, uploading files, and submitting the modified owner. No state is kept
 * between calls, so their order is left to the caller.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.EditOwnerContractContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class EditOwnerContractModel extends BaseModel implements EditOwnerContractContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditOwnerContractModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiResult<ContractOwnerEntity>> detailedOwner(String infoId) {
        // infoId is forwarded unchanged, and the owner arrives wrapped in CloudApiResult.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).detailedOwner(infoId);
    }

    @Override
    public Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(HashMap<String, Object> parameter) {
        // The map goes through untouched, so its keys and value types must match what
        // ContractApiService's listUserSelect expects. The result uses CloudApiListResult rather
        // than CloudApiResult.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).listUserSelect(parameter);
    }

    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> fileEntities) {
        // Part order and content come from the caller, and this method only forwards the list to
        // ContractApiService's upload.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).upload(fileEntities);
    }

    @Override
    public Observable<CloudApiResult> modifyOwner(RequestBody body) {
        // Returns a raw CloudApiResult with no type argument, so any payload reaches callers
        // untyped. The RequestBody must already be fully encoded.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).modifyOwner(body);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs before both injected references are set to null, so they must not be
        // used after destroy.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
