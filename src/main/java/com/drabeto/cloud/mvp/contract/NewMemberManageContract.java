/*
 * Declares the new-member calls: a paged list of applications, one application's audit info looked
 * up by userId and subjectId, and an audit sent as a prebuilt request body. The View gets one
 * success callback per call plus a shared failure call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.NewMemberManageEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface NewMemberManageContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onUnsuccessful();

        /**
         * Gets the whole CloudApiRowsResult, not just its rows.
         */
        void newUserApplyListSuccess(CloudApiRowsResult<NewMemberManageEntity> result);

        /**
         * Gets the entity unwrapped from its CloudApiResult.
         */
        void newUserAuditInfoSuccess(NewMemberManageEntity result);

        /**
         * Receives only the String data returned by newUserAudit.
         */
        void newUserAuditSuccess(String result);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * Paged by pageNum and pageSize only.
         */
        Observable<CloudApiRowsResult<NewMemberManageEntity>> newUserApplyList(int pageNum, int pageSize);

        /**
         * userId comes before subjectId; both are Strings, so swapping them still compiles.
         */
        Observable<CloudApiResult<NewMemberManageEntity>> newUserAuditInfo(String userId, String subjectId);

        /**
         * The request body is built before the call; this interface fixes no shape for it.
         */
        Observable<CloudApiResult<String>> newUserAudit(RequestBody requestBody);
    }
}
