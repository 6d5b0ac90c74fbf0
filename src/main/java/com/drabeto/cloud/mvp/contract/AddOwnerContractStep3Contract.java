/*
 * Model and View pair for the third owner-contract step, which uploads files and then submits the
 * detailed owner data as a request body.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Part;

public interface AddOwnerContractStep3Contract {
    interface Model extends IModel {

        /**
         * Sends all files as multipart parts in one call and emits a single FileEntity result.
         */
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> files);

        Observable<CloudApiResult> addDetailedOwner(@Body RequestBody body);
    }

    interface View extends IView {

        /**
         * Receives the unwrapped FileEntity; uploadFailed carries no error detail.
         */
        void uploadSuccess(FileEntity file);
        void uploadFailed();
    }
}
