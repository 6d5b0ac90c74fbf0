package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.CategoryEntity;

import io.reactivex.Observable;

public interface WorkAreaManageContract {
    interface View extends IView {
        void getWorkAreaListSuccess(CloudApiRowsResult<CategoryEntity> partContractListEntity);

        void onUnsuccessful();

        /**
         * Takes the String payload returned by delWorkArea.
         */
        void delWorkAreaSuccess(String data);
    }

    interface Model extends IModel {
        /**
         * Reuses CategoryEntity from the project category list; status comes last, after name and
         * createBy, and all four Strings are unchecked for order.
         */
        Observable<CloudApiRowsResult<CategoryEntity>> getWorkAreaList(int pageNo, int pageSize, String projectId, String name, String createBy, String status);

        Observable<CloudApiResult<String>> delWorkArea(String id);
    }
}
