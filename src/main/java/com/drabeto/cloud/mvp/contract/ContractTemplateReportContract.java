/*
 * Declares three template calls: fetching a report H5 page from a parameter map, loading the
 * process list, and skipping auth with a RequestBody. Each has paired success and failure
 * callbacks on the View.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface ContractTemplateReportContract {

    interface View extends IView {

        void fetchTemplateReportH5PageSuccess(CloudApiResult entity);
        void getTemplateProcessListSuccess(CloudApiListResult<ContractProcessEntity> result);
        void fetchTemplateReportH5PageFailed();
        void getTemplateProcessListFailed();
        /**
         * Like fetchTemplateReportH5PageSuccess, this takes a raw CloudApiResult whose payload is
         * untyped and must be cast by whoever reads it.
         */
        void skipTemplateAuthSuccess(CloudApiResult result);
        void skipTemplateAuFailed();
    }

    interface Model extends IModel {
        Observable<CloudApiResult> fetchTemplateReportH5Page(HashMap<String,Object> map);
        Observable<CloudApiListResult<ContractProcessEntity>> getTemplateProcessList();
        Observable<CloudApiResult> skipTemplateAuth(RequestBody requestBody);
    }
}
