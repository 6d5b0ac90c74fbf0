/*
 * Model and View pair for saving a part contract in two requests, base information then details,
 * each posting a request body and emitting a raw untyped CloudApiResult.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface AddPartContractContract {
    interface Model extends IModel {
        Observable<CloudApiResult> addBaseInfo(@Body RequestBody body);
        Observable<CloudApiResult> addDetailed(@Body RequestBody body);
    }

    /**
     * Each request has its own success and failure callback; success passes along the whole raw
     * result.
     */
    interface View extends IView {
        void addBaseInfoSuccess(CloudApiResult result);
        void addBaseInfoFailed();
        void addDetailedSuccess(CloudApiResult result);
        void addDetailedFailed();
    }
}
