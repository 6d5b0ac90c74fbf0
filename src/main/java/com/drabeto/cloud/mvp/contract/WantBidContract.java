/*
 * Pairs a view and model for a bid: uploading files, uploading parts for a biddingId to get back a
 * list of BillQuantitiesEntity, and submitting a tender request body.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.BillQuantitiesEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.FileEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

public interface WantBidContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * position and number come from the caller, because upload's Observable carries only the
         * FileEntity.
         */
        void uploadSuccess(FileEntity file, int position,int number);

        void onUnsuccessful();

        void biddingUploadSuccess(List<BillQuantitiesEntity> list);

        void tenderSuccess(String data);
    }

    //Model层定义接口, 外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CloudApiResult<FileEntity>> upload(@Part List<MultipartBody.Part> parts);

        /**
         * biddingId is a plain argument alongside the parts; the list result matches
         * biddingUploadSuccess.
         */
        Observable<CloudApiListResult<BillQuantitiesEntity>> biddingUpload(String biddingId, @Part List<MultipartBody.Part> parts);

        /**
         * The String payload reaches the view through tenderSuccess; onUnsuccessful is the only
         * failure callback for all three calls.
         */
        Observable<CloudApiResult<String>> tender(RequestBody body);
    }
}
