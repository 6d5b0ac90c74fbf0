/*
 * Activity-scoped model behind a work point list. getWorkPointList passes a map of request values
 * straight to ContractApiService rather than ApiService and returns the paged rows result as an
 * Observable. Gson and Application are field-injected and set to null in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkPointListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class WorkPointListModel extends BaseModel implements WorkPointListContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkPointListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(HashMap<String, Object> data) {
        // The map is forwarded unchanged, so its keys and values must already be what the service
        // expects; this method adds no paging defaults or checks.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getWorkPointList(data);
    }
}
