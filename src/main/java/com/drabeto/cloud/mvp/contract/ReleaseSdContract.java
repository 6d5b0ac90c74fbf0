/*
 * Pairs a view and model for adding and modifying an entry and uploading files; add and modify
 * send a prebuilt RequestBody and return a String message to the view.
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

import retrofit2.http.Part;

public interface ReleaseSdContract {
    interface View extends IView {
        void addSdSuccess(String msg);

        void modifySdSuccess(String msg);

        /**
         * The int passed with the FileEntity is set by the caller, because upload's Observable
         * carries only the FileEntity.
         */
        void uploadSuccess(FileEntity fileEntity, int i);

        void onFailed();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<String>> addSd(RequestBody body);

        Observable<CloudApiResult<String>> modifySd(RequestBody body);

        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> parts);
    }
}
