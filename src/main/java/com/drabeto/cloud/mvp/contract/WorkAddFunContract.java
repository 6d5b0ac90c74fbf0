package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkAuthorityWithAddFun;

import io.reactivex.Observable;

import java.util.List;

public interface WorkAddFunContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getWorkAuthority(List<WorkAuthorityWithAddFun> data);

        void addOrDeleteSuccess();

        void onFailed();
    }

    //Model层定义接口, 外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * systemId, categoryId and type are all Strings, so their order is not compiler-checked.
         */
        Observable<CloudApiListResult<WorkAuthorityWithAddFun>> getWorkAuthority(String systemId, String categoryId, String type);

        /**
         * One menuId string is used for both add and delete; addOrDeleteSuccess takes no argument,
         * so the String payload is not passed on.
         */
        Observable<CloudApiResult<String>> addOrDelete(String menuId);
    }
}
