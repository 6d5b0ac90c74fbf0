/*
 * Declares the calls behind creating or editing a company: ocrIcredit turns a URL string into a
 * BusinessLicenseEntity, upload sends files as multipart parts, and createCompany and editCompany
 * send prebuilt request bodies. Each Model call returns an RxJava Observable, and the View has one
 * success callback per call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.BusinessLicenseEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface CreatBusinessContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * A general failure callback; ocrIcredit is the only call with its own failure method.
         */
        void onUnsuccessful();

        void ocrIcreditSuccess(BusinessLicenseEntity entity);

        void ocrIcreditFailed();

        void uploadSuccess(FileEntity companyLogo);

        /**
         * Both create and edit callbacks get the whole CloudApiResult of String, whereas
         * uploadSuccess gets only the FileEntity.
         */
        void createCompanySuccess(CloudApiResult<String> stringCloudApiResult);

        void editCompanySuccess(CloudApiResult<String> stringCloudApiResult);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        Observable<CloudApiResult<BusinessLicenseEntity>> ocrIcredit(String url);

        /**
         * Takes a list of parts, so several parts can go in one call, yet the result holds a
         * single FileEntity.
         */
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> file);

        Observable<CloudApiResult<String>> createCompany(RequestBody jsonBody);

        Observable<CloudApiResult<String>> editCompany(RequestBody jsonBody);
    }
}
