/*
 * Declares the MVP contract for loading the personal user info: the Model returns RxJava
 * Observables of CloudApiResult wrappers, and the View receives the unwrapped UserEntity or a
 * failure call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;

import io.reactivex.Observable;

public interface WorkContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes no argument, so the view learns only that the request failed, not why.
         */
        void onUnsuccessful();

        void getPersonalUserInfoSuccess(UserEntity entity);
    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {
        Observable<CloudApiResult<UserEntity>> getPersonalUserInfo();

        /**
         * Returns a wrapper of the separate UserEntity2 type, and the View has no callback taking
         * that type.
         */
        Observable<CloudApiResult<UserEntity2>> getUserInfo2();
    }
}
