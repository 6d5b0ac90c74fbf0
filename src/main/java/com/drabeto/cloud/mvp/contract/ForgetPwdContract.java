/*
 * Declares the password-reset calls: getCode fetches a CodeEntity with no arguments, while
 * getForgetSMSCode and modifyPwd each send a prebuilt request body and return a String result.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CodeEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ForgetPwdContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Gets the CodeEntity unwrapped from its CloudApiResult.
         */
        void getCodeSuccess(CodeEntity codeEntity);

        /**
         * The one failure callback shared by all three Model calls.
         */
        void onFail();

        void getForgetSMSCodeSuccess(String data);

        void modifyPwdSuccess(String data);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        Observable<CloudApiResult<CodeEntity>> getCode();

        Observable<CloudApiResult<String>> getForgetSMSCode(RequestBody requestBody);

        Observable<CloudApiResult<String>> modifyPwd(RequestBody requestBody);
    }
}
