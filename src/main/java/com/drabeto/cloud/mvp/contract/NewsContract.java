/*
 * Pairs a view and model for a list fetched by title, isHot and paging; the model emits NewsEntity
 * unwrapped, and the view gets it or an argumentless failure.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;

import io.reactivex.Observable;

public interface NewsContract {
    interface View extends IView {
        void getCmsListSuccess(NewsEntity entity);
        void onReturnFailed();
    }
    interface Model extends IModel {
        Observable<NewsEntity> getCmsList(String title,String isHot,int pageNum,int PageSize);
    }
}
