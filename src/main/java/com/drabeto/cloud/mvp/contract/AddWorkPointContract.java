/*
 * Declares what the work point form loads and saves: category and work area pages, first-level
 * construct entries, company users looked up by real name, connected Wbs entries, the process list
 * and the work point itself. Lookups return Observables of list or paged wrappers, and each has a
 * View callback taking the matching contents. Add and modify send a WorkPointEntity directly
 * rather than a RequestBody. workPointDetail loads one back by id.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description：新增工点
 */
public interface AddWorkPointContract {

    interface View extends IView {
        void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> entity);
        void getWorkAreaListSuccess(CloudApiRowsResult<CategoryEntity> entity);
        void firstLevelConstructSuccess(List<AffiliationEntity> entity);
        void companyUserListSuccess(List<PersonnelInfoEntity> entity);
        void connWbsInfoSuccess(List<AffiliationEntity> entity);
        void getProcessListSuccess(List<ContractProcessEntity> entity);
        void addWorkPointSuccess(String entity);
        void modifyWorkPointSuccess(String entity);
        void onUnsuccessful();
        void workPointDetailSuccess(WorkPointEntity entity);
    }

    interface Model extends IModel {
        /**
         * getCategoryList and getWorkAreaList take identical parameters and return the same entity
         * type. name, createBy and status filter the project's rows.
         */
        Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int page, int rows, String projectId, String name, String createBy, String status);
        Observable<CloudApiRowsResult<CategoryEntity>> getWorkAreaList(int page, int rows, String projectId, String name, String createBy, String status);
        /**
         * Returns the first-level construct entries for projectId as AffiliationEntity, the same
         * type the project screen uses for section types and affiliations.
         */
        Observable<CloudApiListResult<AffiliationEntity>> firstLevelConstruct(String projectId);
        Observable<CloudApiListResult<PersonnelInfoEntity>> companyUserList(String realName);
        /**
         * Needs both projectId and an id, and connWbsInfoSuccess takes the resulting list
         * unwrapped.
         */
        Observable<CloudApiListResult<AffiliationEntity>> connWbsInfo(String projectId, String id);
        Observable<CloudApiListResult<ContractProcessEntity>> getProcessList();
        /**
         * Add and modify both take the whole WorkPointEntity and report a String payload.
         */
        Observable<CloudApiResult<String>> addWorkPoint(WorkPointEntity entity);
        Observable<CloudApiResult<String>> modifyWorkPoint(WorkPointEntity entity);
        Observable<CloudApiResult<WorkPointEntity>> workPointDetail(String id);
    }
}
