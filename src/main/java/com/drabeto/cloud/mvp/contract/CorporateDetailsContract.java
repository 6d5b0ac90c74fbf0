/*
 * Fetches one company's details by an id string as an Observable of CloudApiResult, with a View
 * that takes either the details or a no-argument failure call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;

import io.reactivex.Observable;

public interface CorporateDetailsContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onReturnFailed();

        /**
         * Takes the RowsBean alone while the Model yields it inside CloudApiResult, so the wrapper
         * must be opened before this is called.
         */
        void getCorporateDetailSuccess(CorporateInfoEntity.RowsBean rowsBean);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        Observable<CloudApiResult<CorporateInfoEntity.RowsBean>> getCorporateDetail(String id);
    }
}
