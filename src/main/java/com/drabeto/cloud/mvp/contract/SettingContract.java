/*
 * Pairs a view and model for a WX login lookup by code, binding with a request body, and logging
 * out, each with a success callback and a shared onFail.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.WXEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getWXLoginSuccess(WXEntity data);

        void bandingWxSuccess();

        void loginOutSuccess(String msg);

        void onFail();
    }

    //Model层定义接口, 外部只需关心model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<CloudApiResult<WXEntity>> getWXLogin(String code);

        /**
         * Returns a raw CloudApiResult, and bandingWxSuccess takes no argument, so no payload
         * reaches the view.
         */
        Observable<CloudApiResult> bandingWx(RequestBody body);

        Observable<CloudApiResult<String>> loginOut();
    }
}
