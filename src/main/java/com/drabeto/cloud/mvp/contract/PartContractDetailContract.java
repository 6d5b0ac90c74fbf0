/*
 * Pairs a view and model for fetching one PartContractEntity by infoId; the view receives the full
 * CloudApiResult wrapper on success and an argumentless detailFailed otherwise.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface PartContractDetailContract {
    interface View extends IView {
    void detailSuccess(CloudApiResult<PartContractEntity> data);
    void detailFailed();
    }
    interface Model extends IModel {
        Observable<CloudApiResult<PartContractEntity>> detail(@Path("infoId") String infoId);
    }
}
