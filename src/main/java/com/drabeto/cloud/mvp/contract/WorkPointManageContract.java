/*
 * Declares the MVP contract for managing work points and their categories. Each Model query takes
 * a page and rows size first and returns a paged rows wrapper, which the View receives whole.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.Observable;

public interface WorkPointManageContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * This is the single failure callback for both queries below, so it does not say which
         * request failed.
         */
        void onUnsuccessful();

        void getWorkPointListSuccess(CloudApiRowsResult<WorkPointEntity> datas);

        void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> datas);
    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {

        /**
         * Paged category query scoped by projectId, with optional name, createBy and status filters.
         */
        Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int page, int rows, String projectId, String name, String createBy, String status);

        /**
         * Ten positional arguments with eight Strings in a row, so swapping two filters compiles
         * without error; keep the order as declared.
         */
        Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(int page, int rows, String subjectId, String projectId, String workAreaId, String pointName, String categoryName, String principal, String status, String auditStatus);
    }
}
