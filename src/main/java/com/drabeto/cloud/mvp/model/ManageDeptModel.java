/*
 * Activity-scoped model for department management. It holds an injected Gson and Application and
 * loads the department tree through the repository manager's ApiService.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ManageDeptContract;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScope
public class ManageDeptModel extends BaseModel implements ManageDeptContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ManageDeptModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, then both injected references are dropped.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseBody> getDeptTree() {
        // The result is a raw ResponseBody, not a typed result, so the caller must read and parse
        // the department tree itself.
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                .getDeptTree();
    }
}
