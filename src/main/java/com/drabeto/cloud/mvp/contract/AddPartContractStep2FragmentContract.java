/*
 * Model and View pair for the second part-contract step: it loads bidding parties for a subject,
 * all subjects, and selectable users, and uploads attachments. Each Model call emits a wrapped
 * result that the View receives whole, except uploads, which arrive as a bare FileEntity.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface AddPartContractStep2FragmentContract {
    interface Model extends IModel {
        /**
         * subId fills the "subId" path segment and selects which subject's bidding parties are
         * listed.
         */
        Observable<CloudApiListResult<ContractUserEntity>> queryPartyBidding(@Path("subId") String subId);
        /**
         * Takes no parameters and returns every subject the server lists.
         */
        Observable<CloudApiListResult<ContractSubjectEntity>> listAllSubject();
        /**
         * Filters go in as a map of names to values that become query parameters.
         */
        Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(@QueryMap HashMap<String, Object> hashMap);
        /**
         * All parts travel in one multipart request and come back as one FileEntity.
         */
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> files);


    }

    interface View extends IView {
        void queryPartyBiddingSuccess(CloudApiListResult<ContractUserEntity> result);
        void queryPartyBiddingFail();
        void listAllSubjectSuccess(CloudApiListResult<ContractSubjectEntity> result);
        void listAllSubjectFailed();
        void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> result);
        void listUserSelectFail();
        /**
         * The Model has no listYifangUserSelect of its own; listUserSelect is its only user query.
         */
        void listYifangUserSelectSuccess(CloudApiListResult<ContractUserEntity> result);
        void listYifangUserSelectFail();
        void uploadSuccess(FileEntity file);
        void uploadFailed();
    }
}
