/*
 * Fragment-scoped data layer for a screen that creates, edits and views a project and its
 * attachments. Each method asks the repository manager for the ApiService Retrofit implementation
 * and returns its Observable unchanged. No caching, mapping or scheduler is applied here, so the
 * presenter picks threads and handles errors. Gson and the Application are field-injected after
 * construction and cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddProjectInfoContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class AddProjectInfoModel extends BaseModel implements AddProjectInfoContract.Model {
    /**
     * Stays package-private because AddProjectInfoModel_MembersInjector writes this field
     * directly. It is still null while the constructor runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddProjectInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the base class's resources first, then drops the injected Gson and Application
     * references so the model holds neither once its scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the prepared request body as is; building its content is left to the caller.
     */
    @Override
    public Observable<CloudApiResult<String>> addProject(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addProject(body);
    }

    @Override
    public Observable<CloudApiResult<String>> editProject(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editProject(body);
    }

    @Override
    public Observable<CloudApiResult<ProjectListEntity>> projectDetails(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).projectDetails(id);
    }

    @Override
    public Observable<CloudApiListResult<AffiliationEntity>> getProjectAffiliation() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProjectAffiliation();
    }

    /**
     * Passes every part of the list in a single request, and an empty list is forwarded without
     * any check.
     */
    @Override
    public Observable<CloudApiResult<FileEntity>> upload(List<MultipartBody.Part> part) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).upload(part);
    }

    @Override
    public Observable<CloudApiListResult<AffiliationEntity>> getTypesOfSection() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getTypesOfSection();
    }

    @Override
    public Observable<CloudApiResult<String>> delAttachment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).delAttachment(body);
    }

    @Override
    public Observable<CloudApiResult<String>> addAttachment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addAttachment(body);
    }

    @Override
    public Observable<CloudApiResult<String>> editAttachment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).editAttachment(body);
    }

    /**
     * The paging values and the project id go straight to the service unvalidated, so page
     * numbering and size limits are whatever the server applies.
     */
    @Override
    public Observable<CloudApiRowsResult<FileEntity>> getAttachmentList(int pageNum, int pageSize, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAttachmentList(pageNum, pageSize, id);
    }
}
