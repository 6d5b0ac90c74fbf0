/*
 * Declares loading a bidding detail by bid and downloading a file for it, with a separate success
 * callback for each and one shared failure callback.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.BiddingDetailsEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Description：招标详情
 */
public interface BiddingDetailsContract {

    interface View extends IView {
        void getBiddingDetailSuccess(BiddingDetailsEntity entity);
        void onUnsuccessful();
        void biddingDownloadSuccess();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<BiddingDetailsEntity>> getBiddingDetail(String bid);
        /**
         * Returns the raw ResponseBody rather than a CloudApiResult, and biddingDownloadSuccess
         * takes no argument.
         */
        Observable<ResponseBody> biddingDownload(String bid, String subId);
    }
}
