/*
 * Model and View pair for adding owner list entries one at a time or in a batch, each from a
 * prepared request body that yields a string message on success.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AddOwnerListContract {
    interface Model extends IModel {

        Observable<CloudApiResult<String>> addSingleList(RequestBody body);

        Observable<CloudApiResult<String>> addBatchList(RequestBody body);
    }

    interface View extends IView {

        void addSingleListSuccess(String msg);

        void addBatchListSuccess(String msg);

        /**
         * Shared by both single and batch adds, so it does not identify which call failed.
         */
        void onUnsuccessful();
    }
}
