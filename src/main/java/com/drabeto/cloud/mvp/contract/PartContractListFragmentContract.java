/*
 * Pairs a view and model for listing ContractOwnerEntity rows from a filter map and deleting one
 * by id. It has the same shape as the owner contract list pair, except that the list failure
 * callback is onUnsuccessful.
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

public interface PartContractListFragmentContract {
    interface View extends IView {
        void getPartContractListSuccess(CloudApiRowsResult<ContractOwnerEntity> result);
        void onUnsuccessful();
        void deleteASuccess(CloudApiResult result);
        void deleteAFailed();
    }
    interface Model extends IModel {
        /**
         * Filter keys travel untyped in the HashMap, so the compiler cannot catch a wrong key.
         */
        Observable<CloudApiRowsResult<ContractOwnerEntity>> getPartContractList(HashMap<String, Object> map);
        Observable<CloudApiResult> deleteA(@Path("id") String id);
    }
}
