/*
 * Read-side model for the add-contract-list screen. It fetches one project's detail by guid, plus
 * work-point and category lists, all through ContractApiService rather than the general
 * ApiService. The list queries take a HashMap of parameters assembled by the caller, whose keys
 * must match what the service expects. Each result is returned as an unmodified Observable. Gson
 * and Application are field-injected and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddContractListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.model.net.contract.ContractApiService;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope
public class AddContractListModel extends BaseModel implements AddContractListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddContractListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CloudApiResult<ProjectListEntity>> getProjectDetail(String projectGuid) {
        // A single project's detail comes back wrapped in CloudApiResult. Unwrapping it and
        // checking status are left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getProjectDetail(projectGuid);
    }

    @Override
    public Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(HashMap<String, Object> map) {
        // The parameter map passes through untouched. The rows result wraps the WorkPointEntity
        // list, and the caller extracts it.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getWorkPointList(map);
    }

    @Override
    public Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(HashMap<String, Object> map) {
        // Category lookup uses the same map-in, rows-out shape as the work-point list, but is
        // typed to CategoryEntity.
        return mRepositoryManager.obtainRetrofitService(ContractApiService.class).getCategoryList(map);
    }

    @Override
    public void onDestroy() {
        // The parent's teardown runs before this model releases its injected references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
