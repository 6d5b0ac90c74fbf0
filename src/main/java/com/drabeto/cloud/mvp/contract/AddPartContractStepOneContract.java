/*
 * Model and View pair for the first part-contract step, which loads selectable contract users from
 * filter criteria given as a map.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.QueryMap;

public interface AddPartContractStepOneContract {
    interface Model extends IModel {

        /**
         * Map entries become query parameters of the request.
         */
        Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(@QueryMap HashMap<String, Object> hashMap);

    }

    /**
     * Success receives the full list result; listUserSelectFail carries no error detail.
     */
    interface View extends IView {

        void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> result);
        void listUserSelectFail();
    }
}
