/*
 * Model and View pair for loading the data a contract-list screen needs: one project's detail by
 * id, plus category and work point rows filtered by query maps. The Model emits each response
 * wrapped, and the View receives the whole result object, not an unwrapped entity or list.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface AddContractListContract {
    interface Model extends IModel {
        /**
         * The id fills the "id" path segment of the detail request and selects the single
         * ProjectListEntity returned.
         */
        Observable<CloudApiResult<ProjectListEntity>> getProjectDetail(@Path("id") String id);
        /**
         * Filters go in as a map of parameter names to values; the rows result carries the
         * matching categories, and getWorkPointList takes its map the same way.
         */
        Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(@QueryMap HashMap<String,Object> param);
        Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(@QueryMap HashMap<String,Object> param);
    }

    /**
     * Each request has its own success and failure pair, so the View can tell which of the three
     * loads failed.
     */
    interface View extends IView {
        void getProjectDetailSuccess(CloudApiResult<ProjectListEntity> result);
        void getProjectDetailFailed();
        void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> result);
        void getCategoryListFailed();
        void getWorkPointListSuccess(CloudApiRowsResult<WorkPointEntity> result);
        void getWorkPointListFailed();
    }
}
