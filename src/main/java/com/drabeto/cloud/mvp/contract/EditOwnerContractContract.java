/*
 * Declares the calls for editing an owner contract: loading its details by infoId, listing
 * selectable users from a parameter map, uploading files and saving changes as a prebuilt request
 * body. Every Model call returns an RxJava Observable, and each has a matching pair of success and
 * failure callbacks on the View.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.ContractOwnerEntity;
import com.drabeto.cloud.mvp.model.entity.ContractUserEntity;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface EditOwnerContractContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * Gets the whole CloudApiListResult of ContractUserEntity, not a bare list.
         */
        void listUserSelectSuccess(CloudApiListResult<ContractUserEntity> result);

        void listUserSelectFail();

        void modifyOwnerFailed();

        /**
         * The result is a raw CloudApiResult, so its data carries no declared type.
         */
        void modifyOwnerSuccess(CloudApiResult result);

        void detailedOwnerSuccess(CloudApiResult<ContractOwnerEntity> result);

        void detailedOwnerFailed();

        void uploadFailed();

        void uploadSuccess(FileEntity fileEntity);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * A list of multipart parts goes in, but a single FileEntity comes back.
         */
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> fileList);

        Observable<CloudApiListResult<ContractUserEntity>> listUserSelect(@QueryMap HashMap<String, Object> map);

        /**
         * The body is built before the call; this interface fixes no shape for it.
         */
        Observable<CloudApiResult> modifyOwner(@Body RequestBody bodys);

        /**
         * infoId is the single String that picks which owner contract's details to load.
         */
        Observable<CloudApiResult<ContractOwnerEntity>> detailedOwner(@Path("infoId") String infoId);
    }
}
