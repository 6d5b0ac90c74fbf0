/*
 * Pairs a view and model for one item fetched by infoId; the model wraps a NewsEntity.RowsBean in
 * CloudApiResult, while the success callback takes the bare RowsBean, so the result is unwrapped
 * before it reaches the view.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;

import io.reactivex.Observable;

public interface NewsDetailsContract {
    interface View extends IView {
        void getNewsDetailsSuccess(NewsEntity.RowsBean rowsBean);
        void onReturnFailed();
    }
    interface Model extends IModel {
        Observable<CloudApiResult<NewsEntity.RowsBean>> getNewsDetails(String infoId);
    }
}
