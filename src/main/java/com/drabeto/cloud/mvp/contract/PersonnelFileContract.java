/*
 * Pairs a view and model for a personnel profile: reading the user, updating it, listing, creating
 * and updating education and bank records, and uploading files. Every model call returns an
 * Observable of a CloudApiResult or CloudApiListResult wrapper, while the view's success callbacks
 * take the unwrapped payload, a String message or a list.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface PersonnelFileContract {
    interface View extends IView {
        /**
         * Argumentless failure callback; only the education list has its own failure callback,
         * getListEducationFails, which carries a message.
         */
        void onUnsuccessful();

        void getPersonalUserInfoSuccess(UserEntity personalUserInfoEntityBean);

        /**
         * Receives the String payload of updateUserInfo, as the other update and save callbacks do
         * for their calls.
         */
        void updateUserInfoSuccess(String content);

        void getListEducationSuccess(List<PersonnelInfoEntity> list);

        void getListEducationFails(String msg);

        void getListBankSuccess(List<PersonnelInfoEntity> list);

        void updateEducationSuccess(String content);

        void saveEducationSuccess(String content);

        void updateBankSuccess(String content);

        void saveBankSuccess(String content);

        void uploadSuccess(FileEntity entity);
    }

    interface Model extends IModel {
        Observable<CloudApiResult<UserEntity>> getPersonalUserInfo();

        Observable<CloudApiResult<UserEntity2>> getUserInfo2();

        /**
         * This call and the education and bank update and save calls take a prebuilt RequestBody,
         * so the caller sets its content and media type.
         */
        Observable<CloudApiResult<String>> updateUserInfo(RequestBody requestBody);

        /**
         * The education and bank lists arrive in CloudApiListResult, while the view's success
         * callbacks take plain Lists.
         */
        Observable<CloudApiListResult<PersonnelInfoEntity>> getListEducation();

        Observable<CloudApiListResult<PersonnelInfoEntity>> getListBank();

        Observable<CloudApiResult<String>> updateEducation(RequestBody body);

        Observable<CloudApiResult<String>> saveEducation(RequestBody body);

        Observable<CloudApiResult<String>> updateBank(RequestBody body);

        Observable<CloudApiResult<String>> saveBank(RequestBody body);

        /**
         * Takes the file as a list of multipart parts; the FileEntity result goes to the view
         * through uploadSuccess.
         */
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> parts);
    }
}
