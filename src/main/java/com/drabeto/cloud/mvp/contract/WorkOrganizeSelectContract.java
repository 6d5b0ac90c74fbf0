/*
 * Declares the MVP contract for a department tree and a scope update. The Model fetches the tree
 * as a raw body and posts the update as a request body, and the View receives a parsed tree, the
 * update result or a failure.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface WorkOrganizeSelectContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onFailed();

        void getDeptTreeSuccess(DeptTreeEntity deptTreeEntity);

        /**
         * The view gets the whole CloudApiResult wrapper here, not an unwrapped value as in
         * getDeptTreeSuccess.
         */
        void upDataModifyScope(CloudApiResult<String> cloudApiResult);
    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {
        /**
         * Yields an untyped ResponseBody, so turning it into the DeptTreeEntity the View expects
         * happens outside the Model.
         */
        Observable<ResponseBody> getDeptTree();

        Observable<CloudApiResult<String>> upDataModifyScope(RequestBody requestBody);
    }
}
