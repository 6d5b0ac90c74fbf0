/*
 * Fetches the department tree as a raw response body and the company's users filtered by realName,
 * and reports either to the View or signals a shared failure.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.DeptTreeEntity;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public interface MemberAndDepartmentContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Takes a plain List, so the CloudApiListResult from companyUserList is unwrapped first.
         */
        void companyUserListSuccess(List<PersonnelInfoEntity> entity);

        void getDeptTreeSuccess(DeptTreeEntity entity);

        void onUnsuccessful();
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * The raw ResponseBody must be parsed into the DeptTreeEntity that getDeptTreeSuccess
         * expects.
         */
        Observable<ResponseBody> getDeptTree();

        /**
         * realName is the only filter for the user list.
         */
        Observable<CloudApiListResult<PersonnelInfoEntity>> companyUserList(String realName);
    }
}
