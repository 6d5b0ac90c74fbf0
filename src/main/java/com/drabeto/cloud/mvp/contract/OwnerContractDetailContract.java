/*
 * Pairs a view and model for fetching one ContractOwnerEntity by infoId; the view receives the
 * whole CloudApiResult wrapper on success, and detailedOwnerFailed carries no argument.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface OwnerContractDetailContract {
    interface View extends IView {
        void detailedOwnerSuccess(CloudApiResult<ContractOwnerEntity> personalUserInfoEntityBean);
        void detailedOwnerFailed();
    }
    interface Model extends IModel {
        Observable<CloudApiResult<ContractOwnerEntity>> detailedOwner(@Path("infoId") String infoId);
    }
}
