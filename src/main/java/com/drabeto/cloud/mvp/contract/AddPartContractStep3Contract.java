/*
 * Model and View pair for the third part-contract step, which loads the subject templates and the
 * settlement entries belonging to one info record.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;

import io.reactivex.Observable;

import retrofit2.http.Path;

public interface AddPartContractStep3Contract {
    interface Model extends IModel {
        /**
         * Takes no parameters; the result lists ContractEntity templates.
         */
        Observable<CloudApiListResult<ContractEntity>> listSubjectTemplate();
        /**
         * infoId fills the "infoId" path segment and selects whose settlement entries are
         * returned.
         */
        Observable<CloudApiListResult<SettleEntity>> getSettleByInfoId(@Path("infoId") String infoId);
    }

    /**
     * Each load has its own success and failure pair, and success passes the whole list result.
     */
    interface View extends IView {
        void getSettleByInfoIdSuccess(CloudApiListResult<SettleEntity> result);
        void getSettleByInfoIdFailed();
        void listSubjectTemplateSuccess(CloudApiListResult<ContractEntity> result);
        void listSubjectTemplateFailed();
    }
}
