/*
 * Declares fetching a report H5 page from a parameter map and loading the process list for a form
 * box, each with its own success and failure callback.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractProcessEntity;

import io.reactivex.Observable;

import java.util.HashMap;

public interface ContractReportPartActivityContract {

    interface View extends IView {

        /**
         * Uses the raw CloudApiResult type, so the payload's type is not checked and must be cast
         * where it is read.
         */
        void fetchReportH5PageSuccess(CloudApiResult entity);
        void getProcessSuccessed(CloudApiListResult<ContractProcessEntity> result);
        void fetchReportH5PageFailed();
        void getProcessFailed();
    }

    interface Model extends IModel {
        Observable<CloudApiResult> fetchReportH5Page(HashMap<String,Object> map);
        Observable<CloudApiListResult<ContractProcessEntity>> processFormBox();
    }
}
