/*
 * Loads a paged, title-filtered list of companies as one CorporateInfoEntity and reports it, or a
 * failure, to the View.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;

import io.reactivex.Observable;

public interface CorporateInfoContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onReturnFailed();
        void getCorporateListSuccess(CorporateInfoEntity entity);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * Returns the entity directly with no CloudApiResult wrapper; title comes first here,
         * before the two paging ints.
         */
        Observable<CorporateInfoEntity> getCorporateList(String title, int pageNum, int pageSize);
    }
}
