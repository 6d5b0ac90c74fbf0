/*
 * Declares WX login calls: getWXLogin exchanges a code for a WXEntity, authWXLogin takes an openId
 * and yields a LoginEntity, and getPersonalUserInfo loads a UserEntity. Each has a View callback
 * that takes its payload unwrapped, and onFail handles failure.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.LoginEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.WXEntity;

import io.reactivex.Observable;

/**
 * Description：登录
 */

public interface CodeLoginContractNew {

    interface View extends IView {
        void getWXLoginSuccess(WXEntity entity);
        void authWXLoginSuccess(LoginEntity entity);
        void getPersonalUserInfoSuccess(UserEntity entity);
        void onFail();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<WXEntity>> getWXLogin(String code);
        Observable<CloudApiResult<LoginEntity>> authWXLogin(String openId);
        Observable<CloudApiResult<UserEntity>> getPersonalUserInfo();
        /**
         * Has no matching View callback, so whoever calls it must handle the UserEntity2 result
         * itself.
         */
        Observable<CloudApiResult<UserEntity2>> getUserInfo2();
    }
}
