/*
 * Activity-scoped model that loads construction entries for a project through the Retrofit
 * ApiService from the repository manager. Callers filter by project id, structure level, creator,
 * status and parent id, and receive a CloudApiListResult of ConstructEntity. Gson and
 * Application arrive by field injection and are dropped in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ConstructListManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ConstructListManageModel extends BaseModel implements ConstructListManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConstructListManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<ConstructEntity>> constructList(String projectId, String structureLevel, String createBy, String status, String parentId) {
        // All five filters pass through unchanged and in the same order. No defaults are applied
        // here, so null or empty values reach the service as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).constructList(projectId, structureLevel, createBy, status, parentId);
    }
}
