/*
 * Declares loading one contract template as a ContractEntity. The success callback takes the whole
 * CloudApiResult, and a separate callback handles failure.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;

import io.reactivex.Observable;

public interface ContractTemplateDetailContract {

    interface View extends IView {

        void contractTemplateDetailSuccess(CloudApiResult<ContractEntity> result);
        void contractTemplateDetailFailed();
    }

    interface Model extends IModel {
        /**
         * The template is looked up by id.
         */
        Observable<CloudApiResult<ContractEntity>> contractTemplateDetail(String id);
    }
}
