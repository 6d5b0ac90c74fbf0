/*
 * Declares the callbacks and data calls for uploading a file and for adding, modifying or deleting
 * a Cv entry. Add and modify send a prepared RequestBody, while delete takes only an id. Each
 * returns an Observable of CloudApiResult, and happenError is the View's single failure callback.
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

/**
 * Description：添加简历
 */

public interface AddResumeContract {
    interface View extends IView {
        void uploadSuccess(FileEntity entity);
        void addCvSuccess(String entity);
        void modifyCvSuccess(String entity);
        void delCvSuccess(String entity);
        void happenError();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> files);
        Observable<CloudApiResult<String>> addCv(RequestBody Body);
        Observable<CloudApiResult<String>> modifyCv(RequestBody Body);
        Observable<CloudApiResult<String>> delCv(String id);
    }
}
