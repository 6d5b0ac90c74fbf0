/*
 * Pairs a view and model for reading the user, uploading files as multipart parts, and sending
 * idFront and realName requests, each with a prebuilt RequestBody. Every model call returns a
 * CloudApiResult, the view's success callbacks take the unwrapped payload, and a single
 * argumentless onFailed covers errors.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.IdFrontEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface VerifiedContract {
    interface View extends IView {
        void getPersonalUserInfoSuccess(UserEntity personalUserInfoEntityBean);

        void idFrontSuccess(IdFrontEntity idFrontEntity);

        void realNameSuccess(String msg);

        void uploadSuccess(FileEntity entity);

        void onFailed();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<UserEntity>> getPersonalUserInfo();

        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> parts);

        Observable<CloudApiResult<IdFrontEntity>> idFront(RequestBody requestBody);

        Observable<CloudApiResult<String>> realName(RequestBody requestBody);

        /**
         * Returns UserEntity2, for which this view declares no callback;
         * getPersonalUserInfoSuccess takes UserEntity.
         */
        Observable<CloudApiResult<UserEntity2>> getUserInfo2();
    }
}
