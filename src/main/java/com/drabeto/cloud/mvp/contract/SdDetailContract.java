/*
 * Pairs a view and model for deleting one entry by id; the model's String payload goes to
 * delSdSuccess, and onFailed takes no argument.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

public interface SdDetailContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void delSdSuccess(String content);

        void onFailed();
    }

    //Model层定义接口, 外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CloudApiResult<String>> delSd(String id);
    }
}
