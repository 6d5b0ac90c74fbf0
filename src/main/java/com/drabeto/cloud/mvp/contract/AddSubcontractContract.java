/*
 * Declares two ways to add entries, in a batch or singly. Each posts a prebuilt RequestBody and
 * has its own String success callback, and onUnsuccessful is the View's one failure callback.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Description：添加分包
 */
public interface AddSubcontractContract {
    interface View extends IView {
        void addBatchListSuccess(String entity);
        void addSingleListSuccess(String entity);
        void onUnsuccessful();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<String>> addBatchList(RequestBody Body);
        Observable<CloudApiResult<String>> addSingleList(RequestBody Body);
    }
}
