/*
 * Serves the release screen's requests: creating and modifying an entry from a prebuilt JSON-style
 * request body, and uploading files as multipart parts. Each method fetches the ApiService
 * Retrofit interface from the repository manager and returns its Observable untouched. Callers own
 * subscription, threading and errors. Gson and Application are set by field injection after
 * construction.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ReleaseSdContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class ReleaseSdModel extends BaseModel implements ReleaseSdContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReleaseSdModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared after the base cleanup.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> addSd(RequestBody body) {
        // The caller must build the RequestBody; its content and media type are sent as given,
        // with no checks here.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addSD(body);
    }

    @Override
    public Observable<CloudApiResult<String>> modifySd(RequestBody body) {
        // Same pass-through as addSd but calls the modify endpoint; the response payload type is
        // String in both cases.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).modifySD(body);
    }

    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> parts) {
        // Each part in the list is forwarded as given. An empty list is not rejected here, and the
        // result carries a FileEntity.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upload(parts);
    }
}
