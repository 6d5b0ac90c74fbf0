/*
 * Declares paged listing and deletion of category entries for a project. The list reaches the View
 * as the whole rows wrapper, while deletion reports its String payload.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;

import io.reactivex.Observable;

/**
 * Description：标段/专业管理
 */
public interface CategoryManageContract {

    interface View extends IView {
        void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> entity);
        void delCategorySuccess(String entity);
        void onUnsuccessful();
    }

    interface Model extends IModel {
        /**
         * projectId scopes the list, and name, createBy and status narrow it.
         */
        Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int page, int rows, String projectId, String name, String createBy, String status);
        /**
         * Takes one id per call, so deleting several entries needs one call each.
         */
        Observable<CloudApiResult<String>> delCategory(String id);
    }
}
