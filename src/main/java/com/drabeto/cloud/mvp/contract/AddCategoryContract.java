/*
 * Model and View pair for adding and modifying categories and work areas: each Model call sends a
 * prepared request body and emits a CloudApiResult carrying a string, passed to the View's
 * matching success callback as a message.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface AddCategoryContract {
    interface Model extends IModel {
        Observable<CloudApiResult<String>> addCategory(RequestBody body);
        Observable<CloudApiResult<String>> modifyCategory(RequestBody body);
        Observable<CloudApiResult<String>> addWorkArea(RequestBody body);
        Observable<CloudApiResult<String>> modifyWorkArea(RequestBody body);
    }
    interface View extends IView {
        void addCategorySuccess(String msg);
        void modifyCategorySuccess(String msg);
        void addWorkAreaSuccess(String msg);
        void modifyWorkAreaSuccess(String msg);
        /**
         * Takes no arguments and serves all four operations, so it alone does not say which
         * request failed.
         */
        void onUnsuccessful();
    }
}
