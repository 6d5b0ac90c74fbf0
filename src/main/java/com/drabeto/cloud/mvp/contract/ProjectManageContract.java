/*
 * Pairs a view and model for a paged category list, a paged work point list with many string
 * filters, and deleting a project by id. Both list calls page by pageNo and pageSize and return a
 * CloudApiRowsResult that is passed whole to the view, while delProject's String payload goes to
 * delProjectSuccess.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.Observable;

public interface ProjectManageContract {
    interface View extends IView {
        void getCategoryListSuccess(CloudApiRowsResult<CategoryEntity> partContractListEntity);
        void getWorkPointListSuccess(CloudApiRowsResult<WorkPointEntity> pointListEntity);
        void delProjectSuccess(String data);
        void onUnsuccessful();
    }
    interface Model extends IModel {
       /**
        * status comes last, after name and createBy, while projectId comes before them.
        */
       Observable<CloudApiRowsResult<CategoryEntity>> getCategoryList(int pageNo, int pageSize, String projectId, String name, String createBy,String status);
       /**
        * Eight String filters follow the paging ints in a fixed order that the compiler cannot
        * check, so callers must match them by position.
        */
       Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(int pageNo, int pageSize, String subjectId, String projectId, String workAreaId, String pointName, String categoryName, String principal, String status, String auditStatus);
       Observable<CloudApiResult<String>> delProject(String id);
    }
}
