/*
 * Activity-scoped model behind the work-point form that loads pick lists (categories, work areas,
 * company users, the process list and WBS levels). It also fetches one work point for editing and
 * submits new or changed work points. Every method obtains the ApiService Retrofit implementation
 * and returns its Observable unchanged, so the caller and the server decide paging, filtering and
 * threading. Gson and Application are injected fields that are cleared in onDestroy.
 */
package com.drabeto.cloud.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.drabeto.cloud.mvp.contract.AddWorkPointContract;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;
import com.drabeto.cloud.mvp.model.net.ApiService;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * @Description: 包工点
 */
@ActivityScope
public class AddWorkPointModel extends BaseModel implements AddWorkPointContract.Model {
    /**
     * Set after construction by AddWorkPointModel_MembersInjector, which needs this field to stay
     * package-private.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddWorkPointModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards to the service's categoryList with the arguments in the same order. projectId,
     * name, createBy and status are passed as given, without checks.
     */
    @Override
    public Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int pageNum, int pageSize,
                                                                          String projectId, String name,
                                                                          String createBy, String status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                                 .categoryList(pageNum, pageSize, projectId,
                                               name, createBy, status);
    }

    /**
     * Takes the same parameter list as getCategoryList but sends it to workAreaList. Keep the
     * argument order matched to the service signature, because several parameters are adjacent
     * Strings and the compiler cannot tell them apart.
     */
    @Override
    public Observable<CloudApiRowsResult<CategoryEntity>> getWorkAreaList(int pageNum, int pageSize,
                                                                          String projectId,
                                                                          String name, String createBy,
                                                                          String status) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                                 .workAreaList(pageNum, pageSize, projectId, name, createBy,
                                               status);
    }

    @Override
    public Observable<CloudApiListResult<PersonnelInfoEntity>> companyUserList(String realName) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                                 .companyUserList(realName);
    }

    /**
     * Hands the WorkPointEntity object to the service whole, and this class does no serialization
     * of its own.
     */
    @Override
    public Observable<CloudApiResult<String>> addWorkPoint(WorkPointEntity workPointEntity) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                                 .addWorkPoint(workPointEntity);
    }

    @Override
    public Observable<CloudApiListResult<AffiliationEntity>> firstLevelConstruct(String projectId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                                 .firstLevelConstruct(projectId);
    }

    /**
     * Because projectId and id are both Strings, swapping them still compiles but sends the wrong
     * values, so the order here must match connWbsInfo's signature.
     */
    @Override
    public Observable<CloudApiListResult<AffiliationEntity>> connWbsInfo(String projectId, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                                 .connWbsInfo(projectId, id);
    }

    /**
     * Fetches one work point by id, and modifyWorkPoint sends back the same entity type.
     */
    @Override
    public Observable<CloudApiResult<WorkPointEntity>> workPointDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).workPointDetail(id);
    }

    @Override
    public Observable<CloudApiResult<String>> modifyWorkPoint(WorkPointEntity workPointEntity) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class)
                                 .modifyWorkPoint(workPointEntity);
    }

    @Override
    public Observable<CloudApiListResult<ContractProcessEntity>> getProcessList() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getProcessList();
    }
}
