/*
 * Model and View pair for submitting a new contract template from a request body the caller builds
 * beforehand.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * 添加合同模版
 */

public interface AddContractTemplateActivityContract {
    /**
     * addContractTemplate returns an untyped CloudApiResult. The View reports through
     * addContractTemplateSuccess or onUnsuccessful.
     */
    interface Model extends IModel {

        Observable<CloudApiResult> addContractTemplate(RequestBody body);
    }

    interface View extends IView {
        /**
         * The parameter is typed to ContractEntity while the Model emits a raw CloudApiResult, so
         * handing one to the other relies on Java's unchecked conversion from the raw type.
         */
        void addContractTemplateSuccess(CloudApiResult<ContractEntity> result);

        /**
         * Takes no arguments, so the View learns only that the submission failed, not why.
         */
        void onUnsuccessful();
    }
}
