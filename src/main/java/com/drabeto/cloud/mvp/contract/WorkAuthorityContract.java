package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;

import io.reactivex.Observable;

import java.util.List;

/**
 * Pairs the authority screen's view callbacks with the model requests that feed them; both sides
 * use WorkAuthorityWithAddFun lists.
 */
public interface WorkAuthorityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onFailed();

        void addOrDeleteSuccess();

        void getWorkAuthority(List<WorkAuthorityWithAddFun> dataList);
    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {
        /**
         * Takes only a menu id, with no system or category id, and returns a String payload.
         */
        Observable<CloudApiResult<String>> addOrDelete(String menuId);

        Observable<CloudApiListResult<WorkAuthorityWithAddFun>> getWorkAuthority(String systemId, String categoryId, String type);

    }
}
