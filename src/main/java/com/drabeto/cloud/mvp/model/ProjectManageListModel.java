/*
 * Feeds the project list screen with a paged, filtered project query and a delete by id. Both
 * calls fetch the general API service from the repository manager and return its observable as is.
 * The injected Gson and Application fields are cleared in onDestroy after the base teardown.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.ProjectManageListContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Title ProjectManageListModel
 * @Description 项目列表model
 */
@ActivityScope
public class ProjectManageListModel extends BaseModel implements ProjectManageListContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ProjectManageListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CloudApiRowsResult<ProjectListEntity>> projectList(int page, int pageSize, String subjectName, String projectName, String status, String projectStatus) {
        // Arguments are forwarded in the order received. Because subjectName, projectName, status
        // and projectStatus are all String, swapping two of them would still compile but would send a value under
        // the wrong filter.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).projectList(page, pageSize, subjectName, projectName, status, projectStatus);
    }

    @Override
    public Observable<CloudApiResult<String>> delProject(String id) {
        // The same delete call also appears in ProjectManageModel; both go through the same
        // service method.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).delProject(id);
    }
}
