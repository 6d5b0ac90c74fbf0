/*
 * Pairs a view and model for a paged list, deleting an entry by id and sending a delivery request
 * body. The list arrives as an unwrapped CVListEntity, while delete and delivery return a
 * CloudApiResult with a String message.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CVListEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ResumeListContract {
    interface View extends IView {
        /**
         * The view has two argumentless failure callbacks, onUnsuccessful and onFailed.
         */
        void onUnsuccessful();

        void onFailed();

        void getCVListSuccess(CVListEntity entity);

        void delCvSuccess(String msg);

        void deliveryJobSuccess(String msg);
    }

    interface Model extends IModel {
        Observable<CVListEntity> getCVList(int page, int pageSize);

        Observable<CloudApiResult<String>> delCv(String id);

        Observable<CloudApiResult<String>> deliveryJob(RequestBody body);
    }
}
