/*
 * Declares one call that connects a subject by id. Its String payload goes to connSubjectSuccess,
 * and onUnsuccessful handles failure.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

/**
 * Description：项目关联客商信息
 */
public interface BusinessInfoContract {

    interface View extends IView {
        void connSubjectSuccess(String entity);
        void onUnsuccessful();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<String>> connSubject(String id);
    }
}
