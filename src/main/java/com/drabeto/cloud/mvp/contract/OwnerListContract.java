/*
 * Pairs a view and model for a paged list of OwnerEntity rows for one project, filtered by three
 * strings.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.OwnerEntity;

import io.reactivex.Observable;

public interface OwnerListContract {
    interface View extends IView {
        /**
         * Receives the whole CloudApiRowsResult; onUnsuccessful is the only failure path and
         * carries no argument.
         */
        void projectOwnerListSuccess(CloudApiRowsResult<OwnerEntity> data);
        void onUnsuccessful();
    }
    interface Model extends IModel {
        /**
         * billName, code and unitName are all Strings, so swapping them still compiles.
         */
        Observable<CloudApiRowsResult<OwnerEntity>> projectOwnerList(String projectId, int pageNum, int PageSize, String billName, String code, String unitName);
    }
}
