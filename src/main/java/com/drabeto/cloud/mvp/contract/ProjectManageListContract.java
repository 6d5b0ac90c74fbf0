package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.ProjectListEntity;

import io.reactivex.Observable;

public interface ProjectManageListContract {
    interface View extends IView {
        void projectListSuccess(CloudApiRowsResult<ProjectListEntity> result);
        void onUnsuccessful();
        /**
         * Takes the String payload of the model's delProject.
         */
        void delProjectSuccess(String data);
    }
    interface Model extends IModel {
        /**
         * subjectName, projectName, status and projectStatus are all Strings, so their order is not
         * compiler-checked.
         */
        Observable<CloudApiRowsResult<ProjectListEntity>> projectList(int pageNo, int pageSize, String subjectName, String projectName, String status,String projectStatus);
        Observable<CloudApiResult<String>> delProject(String id);
    }
}
