/*
 * Fetches the department tree as a raw response body and hands the View a DeptTreeEntity or a
 * failure call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface ManageDeptContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onUnsuccessful();
        void getDeptTreeSuccess(DeptTreeEntity entity);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * Returns the raw ResponseBody, while the View takes a DeptTreeEntity, so the body must be
         * parsed into that entity in between.
         */
        Observable<ResponseBody> getDeptTree();
    }
}
