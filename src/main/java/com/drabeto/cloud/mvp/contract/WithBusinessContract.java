/*
 * Pairs a view and model for looking up companies by a name string; the model returns a
 * CloudApiListResult of CorporateInfoEntity.RowsBean, which the view receives whole.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;

import io.reactivex.Observable;

public interface WithBusinessContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * The view declares no failure callback, so errors are not reported through this
         * interface.
         */
        void queryByNameCompanySuccess(CloudApiListResult<CorporateInfoEntity.RowsBean> entity);
    }

    //Model层定义接口, 外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CloudApiListResult<CorporateInfoEntity.RowsBean>> queryByNameCompany(String name);
    }
}
