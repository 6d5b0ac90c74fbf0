/*
 * Model and View pair for saving an owner contract in two requests, base information and then the
 * detailed part, each posting a request body. Each request has its own success and failure
 * callbacks.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface AddOwnerContractContract {
    interface Model extends IModel {

        Observable<CloudApiResult<String>> addBaseOwner(@Body RequestBody body);
        /**
         * Unlike addBaseOwner, which carries a string, this emits a raw untyped CloudApiResult.
         */
        Observable<CloudApiResult> addDetailedOwner(@Body RequestBody body);

    }

    interface View extends IView {

        /**
         * Receives the whole result rather than the unwrapped string payload.
         */
        void addBaseOwnerSuccess(CloudApiResult<String> result);
        void addBaseOwnerFailed();
        void addDetailedOwnerSuccess(CloudApiResult result);
        void addDetailedOwnerFailed();
    }
}
