/*
 * Loads every WorkUserSelect entry with no arguments and gives the View either the plain list or a
 * failure call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkUserSelect;

import io.reactivex.Observable;

import java.util.List;

public interface EnterpriseInfoContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onUnsuccessful();
        /**
         * Takes a plain List while the Model yields a CloudApiListResult, so the items are taken
         * out of the wrapper first.
         */
        void getWorkListAll(List<WorkUserSelect> result);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        Observable<CloudApiListResult<WorkUserSelect>> getWorkListAll();
    }
}
