/*
 * Pairs the login screen's callbacks with the data calls behind them: the Model returns RxJava
 * Observables of CloudApiResult envelopes, and the View methods take the same payload types those
 * envelopes carry, such as CodeEntity from getCode and getSMSCode, or LoginEntity from smsLogin
 * and authWXLogin. Requests carry either an okhttp RequestBody or a single string.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;
import com.drabeto.cloud.mvp.model.entity.LoginEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity;
import com.drabeto.cloud.mvp.model.entity.UserEntity2;
import com.drabeto.cloud.mvp.model.entity.WXEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface CodeLoginContract {
    interface View extends IView {
        void getCodeSuccess(CodeEntity codeEntity);

        void getSMSCodeSuccess(CodeEntity entity);

        void smsLoginSuccess(LoginEntity entity);

        /**
         * Takes the whole envelope rather than its payload, matching pwdLogin below, which returns
         * an untyped CloudApiResult.
         */
        void pwdLoginFailCheck(CloudApiResult result);

        void getWXLoginSuccess(WXEntity entity);

        void authWXLoginSuccess(LoginEntity entity);

        void getPersonalUserInfoSuccess(UserEntity entity);

        /**
         * A single failure callback with no argument, so it carries no error code or message.
         */
        void onFail();
    }

    interface Model extends IModel {
        Observable<CloudApiResult> pwdLogin(RequestBody body);

        Observable<CloudApiResult<LoginEntity>> smsLogin(RequestBody body);

        Observable<CloudApiResult<CodeEntity>> getCode();

        Observable<CloudApiResult<CodeEntity>> getSMSCode(RequestBody body);

        Observable<CloudApiResult<WXEntity>> wxLogin(String code);

        Observable<CloudApiResult<LoginEntity>> authWXLogin(String unionId);

        Observable<CloudApiResult<UserEntity>> getPersonalUserInfo();

        Observable<CloudApiResult<UserEntity2>> getUserInfo2();
    }
}
