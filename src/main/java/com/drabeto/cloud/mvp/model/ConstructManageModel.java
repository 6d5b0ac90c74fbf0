/*
 * Activity-scoped model whose constructList forwards the project id, structure level, creator,
 * status and parent id to the Retrofit ApiService from the repository manager. It returns the Observable
 * of ConstructEntity list results that the service gives back. It makes the same request as
 * ConstructListManageModel but serves ConstructManageContract. Gson and Application are
 * field-injected and cleared on destroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ConstructManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ConstructManageModel extends BaseModel implements ConstructManageContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ConstructManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the injected references are dropped. Code that reads
        // mGson or mApplication after this point gets null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiListResult<ConstructEntity>> constructList(String projectId, String structureLevel, String createBy, String status, String parentId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).constructList(projectId, structureLevel, createBy, status, parentId);
    }
}
