/*
 * Gives the project management screen three remote calls: delete a project, list categories with
 * paging and filters, and list work points with a wider set of filters. Each call obtains the
 * general API service from the repository manager and returns its observable unchanged. Gson and
 * Application are injected after construction and released in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ProjectManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Title ProjectManageModel
 * @Description 项目管理model
 */
@ActivityScope
public class ProjectManageModel extends BaseModel implements ProjectManageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProjectManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared only after super.onDestroy has run.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiResult<String>> delProject(String id) {
        // The result payload is a String, as with the other write calls in these models.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).delProject(id);
    }

    @Override
    public Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int page, int pageSize, String projectId, String name, String createBy, String status) {
        // The six arguments go to categoryList in the order received, with the page and page size
        // first.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).categoryList(page, pageSize, projectId, name, createBy, status);
    }

    @Override
    public Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(int page, int pageSize, String subjectId, String projectId, String workAreaId, String pointName, String categoryName, String principal, String status, String auditStatus) {
        // Ten positional arguments are forwarded in order, eight of them String. subjectId sits
        // before projectId and pointName after workAreaId, so mixing up positions compiles but sends values
        // under the wrong parameter.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).workPointList(page, pageSize, subjectId, projectId,workAreaId, pointName, categoryName, principal, status, auditStatus);
    }
}
