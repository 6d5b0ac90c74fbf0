/*
 * Activity-scoped model for managing work points, offering two paged queries. One runs over work
 * points with filters for subject, project, work area, point name, category name, principal,
 * status and audit status; the other runs over a project's categories filtered by name, creator
 * and status. Both get ApiService from the repository manager and return the service's
 * Observable of paged rows with the arguments unchanged. Gson and Application are field-injected
 * and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.WorkPointManageContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class WorkPointManageModel extends BaseModel implements WorkPointManageContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WorkPointManageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(int page
            , int pageSize, String subjectId, String projectId, String workAreaId, String pointName, String categoryName, String principal, String status, String auditStatus) {
        // Arguments are passed by position, so their order must match the service method's
        // parameters; swapping two String filters would still compile but send the wrong values.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).workPointList(page, pageSize, subjectId, projectId, workAreaId, pointName, categoryName, principal, status, auditStatus);
    }

    @Override
    public Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int page
            , int pageSize, String projectId, String name, String createBy, String status) {
        // The name filter arrives after projectId, and it is forwarded in the same position it
        // was received.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).categoryList(page, pageSize, projectId, name, createBy, status);
    }
}
