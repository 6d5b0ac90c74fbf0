/*
 * Pairs a view and model for a filtered list of ContractOwnerEntity rows and the deletion of one
 * entry by id. The list query takes its filters as a HashMap of names to values, and each model
 * call has its own success and failure callback on the view.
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

public interface OwnerContractListContract {
    interface View extends IView {
        void getOwnerContractListSuccess(CloudApiRowsResult<ContractOwnerEntity> ownerContractListEntity);
        void getOwnerContractListFailed();
        void deleteASuccess(CloudApiResult result);
        void deleteAFailed();
    }
    interface Model extends IModel {
        /**
         * The map's keys are not checked by the types, so a misspelled key still compiles.
         */
        Observable<CloudApiRowsResult<ContractOwnerEntity>> getOwnerContractList(HashMap<String, Object> map);
        Observable<CloudApiResult> deleteA(@Path("id") String id);
    }
}
