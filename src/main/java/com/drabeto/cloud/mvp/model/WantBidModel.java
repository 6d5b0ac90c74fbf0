/*
 * Sends the bidding requests: a tender submission, a general file upload and a bid file upload
 * tied to an id. Each method obtains the ApiService from the repository manager and returns the
 * service Observable untouched, leaving subscription and error handling to the caller. Gson and
 * Application are injected and nulled on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WantBidContract;
import com.drabeto.cloud.mvp.model.entity.BillQuantitiesEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class WantBidModel extends BaseModel implements WantBidContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WantBidModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> tender(RequestBody body) {
        // The RequestBody is passed unchanged to tender; any content is built by the
        // caller.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).tender(body);
    }

    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> parts) {
        // Calls the same upload service method as VerifiedModel.upload, forwarding the caller's
        // parts as they are.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upload(parts);
    }

    @Override
    public Observable<CloudApiListResult<BillQuantitiesEntity>> biddingUpload(String id, List<MultipartBody.Part> list) {
        // The id goes first alongside the parts list; unlike the other calls this returns a
        // CloudApiListResult of BillQuantitiesEntity, not a single-value CloudApiResult.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).biddingUpload(id, list);
    }
}
