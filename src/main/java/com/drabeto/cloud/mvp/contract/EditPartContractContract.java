/*
 * Declares the calls for editing a part contract: loading its details and settlements by infoId,
 * listing subjects, subject templates and selectable users, querying party bidding by subId,
 * uploading files and saving details with settlement in one request body. Every Model call returns
 * an RxJava Observable, and the View has a success and a failure callback for each kind of result.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractEntity;
import com.drabeto.cloud.mvp.model.entity.ContractSubjectEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PartContractEntity;
import com.drabeto.cloud.mvp.model.entity.SettleEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface EditPartContractContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Every View result below comes as a failure method followed by its success method.
         */
        void listAllSubjectFailed();

        void listAllSubjectSuccess(CloudApiListResult<ContractSubjectEntity> result);

        void listSubjectTemplateFailed();

        void listSubjectTemplateSuccess(CloudApiListResult<ContractEntity> result);

        void listUserSelectFail();

        void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> result);

        /**
         * Shares its ContractUserEntity list type with listUserSelectSuccess and
         * queryPartyBiddingSuccess; the Model declares no method of its own for it.
         */
        void listYifangUserSelectFail();

        void listYifangUserSelectSuccess(CloudApiListResult<ContractUserEntity> result);

        void modifyInfoAndSettleFailed();

        /**
         * Receives a raw CloudApiResult, so the saved result's data has no declared type.
         */
        void modifyInfoAndSettleSuccess(CloudApiResult result);

        void queryPartyBiddingFail();

        void queryPartyBiddingSuccess(CloudApiListResult<ContractUserEntity> result);

        void getSettleByInfoIdFailed();

        /**
         * Gets a list of SettleEntity for one contract, matching getSettleByInfoId in the Model.
         */
        void getSettleByInfoIdSuccess(CloudApiListResult<SettleEntity> result);

        void detailFailed();

        void detailSuccess(CloudApiResult<PartContractEntity> result);

        void uploadFailed();

        /**
         * Gets only the FileEntity, not its CloudApiResult wrapper.
         */
        void uploadSuccess(FileEntity fileEntity);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * listAllSubject and listSubjectTemplate take no arguments and return whole lists.
         */
        Observable<CloudApiListResult<ContractSubjectEntity>> listAllSubject();

        Observable<CloudApiListResult<ContractEntity>> listSubjectTemplate();

        /**
         * The parameter map lets callers pick the filter keys for the user list.
         */
        Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(@QueryMap HashMap<String, Object> map);

        /**
         * Keyed by subId, unlike the infoId used by getSettleByInfoId and detail.
         */
        Observable<CloudApiListResult<ContractUserEntity>> queryPartyBidding(@Path("subId") String subId);

        Observable<CloudApiListResult<SettleEntity>> getSettleByInfoId(@Path("infoId") String infoId);

        Observable<CloudApiResult<PartContractEntity>> detail(@Path("infoId") String infoId);

        /**
         * One request body carries both the contract details and its settlements.
         */
        Observable<CloudApiResult> modifyInfoAndSettle(@Body RequestBody body);

        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> fileList);
    }
}
