/*
 * Declares loading quantity items page by page from a query map, and saving them in one batch from
 * a RequestBody. Each has its own success and failure callbacks.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.QuantityItemEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface ContractQuantityListContract {

    interface View extends IView {


        void getQuantityListSuccess(CloudApiRowsResult<QuantityItemEntity> quantityItemEntityCloudApiResult);
        void getQuantityListFailed();
        /**
         * The batch save replies with a Float inside CloudApiResult, and the View receives the
         * whole wrapper.
         */
        void batchSaveSuccess(CloudApiResult<Float> floatCloudApiResult);
        void batchFailed();
    }

    interface Model extends IModel {
        Observable<CloudApiRowsResult<QuantityItemEntity>> getQuantityList(@QueryMap HashMap<String, Object> params);
        Observable<CloudApiResult<Float>> batchSave(@Body RequestBody requestBody);
    }
}
