/*
 * Declares paged loading of signed contracts as ContractOwnerEntity rows from a query map, and a
 * lookup of a view URL by contract info id. Each request has its own success and failure callback.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Description：乙方已签约合同列表
 */
public interface AlreadySignContractContract {

    interface View extends IView {
        void listBCompleteSuccess(CloudApiRowsResult<ContractOwnerEntity> entity);
        /**
         * The Model's viewUrl takes no position, so the caller must carry position alongside the
         * request and hand it back here with the result.
         */
        void viewUrlSuccess(CloudApiResult<String> entity, int position);
        void listBCompleteFailed();
        void viewUrlFailed();
    }

    interface Model extends IModel {
        Observable<CloudApiRowsResult<ContractOwnerEntity>> listBComplete(@QueryMap HashMap<String, Object> hashMap);
        Observable<CloudApiResult<String>> viewUrl(@Path("contractInfoId") String contractInfoId);
    }
}
