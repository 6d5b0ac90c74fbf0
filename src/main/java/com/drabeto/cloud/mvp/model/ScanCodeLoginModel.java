/*
 * Sends the scanned uuid to two remote calls, scanConfirm and scanSuccess, through the ApiService
 * Retrofit interface taken from the repository manager. Each reply comes back as an Observable of
 * CloudApiResult<String>. The class is activity-scoped and keeps no state between the two calls.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ScanCodeLoginContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ScanCodeLoginModel extends BaseModel implements ScanCodeLoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ScanCodeLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both injected fields are null after this, so they must not be read once the activity
        // scope ends.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The order of the confirm and success requests is left to the caller, because nothing here
     * links or checks the two calls.
     */
    @Override
    public Observable<CloudApiResult<String>> scanConfirm(String uuid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).scanConfirm(uuid);
    }

    @Override
    public Observable<CloudApiResult<String>> scanSuccess(String uuid) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).scanSuccess(uuid);
    }
}
