/*
 * Declares paged loading of notices filtered by title, with getNoticeSuccess taking the rows
 * wrapper unchanged and onUnsuccessful for failures.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkNotice;

import io.reactivex.Observable;

/**
 * Description：通告
 */
public interface BulletinContract {

    interface View extends IView {
        void getNoticeSuccess(CloudApiRowsResult<WorkNotice> entity);
        void onUnsuccessful();
    }

    interface Model extends IModel {
        Observable<CloudApiRowsResult<WorkNotice>> getNotice(int page, int pageSize, String searchByTitle);
    }
}
