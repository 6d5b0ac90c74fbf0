package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.BiddingEntity;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.RecommendEntity;

import io.reactivex.Observable;

public interface RecommendContract {
    interface View extends IView {
        void getRecommendListSuccess(CloudApiResult<RecommendEntity> entity);
        void getBiddingListSuccess(CloudApiRowsResult<BiddingEntity> rows);
        /**
         * One failure callback serves both the recommend and bidding list calls.
         */
        void onReturnFailed();
    }
    interface Model extends IModel {
        /**
         * title, longitude and latitude are all Strings, so swapping them still compiles.
         */
        Observable<CloudApiResult<RecommendEntity>> getRecommendList(String title,String longitude,String latitude);
        /**
         * Filters by name; unlike getRecommendList, this call pages by pageNum and pageSize.
         */
        Observable<CloudApiRowsResult<BiddingEntity>> getBiddingList(int pageNum, int pageSize, String name);
    }
}
