/*
 * Fetches the work menu for a system id by passing the request to the ApiService Retrofit
 * interface from the repository manager, and returns the result as an RxJava Observable for the
 * caller to subscribe to. Gson and Application are set by field injection after construction and
 * are cleared again in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkSystemContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkMenu;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WorkSystemModel extends BaseModel implements WorkSystemContract.Model {
    /**
     * This field is filled only after the constructor returns, so the constructor cannot read it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;


    @Inject
    public WorkSystemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are dropped after the base cleanup has run. Nothing in this class reads
        // them afterwards.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * systemId goes to the service unchanged; null or empty values are not checked here.
     */
    @Override
    public Observable<CloudApiListResult<WorkMenu>> getWorkMenu(String systemId) {
        // The service proxy is requested again on every call, and the Observable is returned
        // without mapping or error handling.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getWorkMenu(systemId);
    }
}
