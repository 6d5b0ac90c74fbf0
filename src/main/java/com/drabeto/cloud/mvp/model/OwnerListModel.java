/*
 * Fetches a paged list of owner bills of a project for an activity. projectOwnerList forwards
 * the project id, page number, page size, bill name, code and unit name to
 * ApiService.projectOwnerList and returns the rows in CloudApiRowsResult. Gson and Application are
 * field-injected and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.OwnerListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.OwnerEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class OwnerListModel extends BaseModel implements OwnerListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OwnerListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiRowsResult<OwnerEntity>> projectOwnerList(String projectId, int pageNum, int pageSize , String billName, String code, String unitName) {
        // The argument order matches the service signature one to one. Swapping code and
        // unitName, both Strings, would still compile but would send the values in the wrong
        // places.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).projectOwnerList(projectId, pageNum, pageSize, billName, code, unitName);

    }
}
