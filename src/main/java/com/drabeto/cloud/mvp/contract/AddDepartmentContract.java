package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.PersonnelInfoEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * companyUserList loads the company's users, filtered by realName. deptAdd and editDept send a ready-built request
 * body. All three share onUnsuccessful for failure.
 */
public interface AddDepartmentContract {
    interface Model extends IModel {
        Observable<CloudApiListResult<PersonnelInfoEntity>> companyUserList(String realName);

        //新增
        Observable<CloudApiResult<String>> deptAdd(RequestBody body);

        //编辑点调用
        Observable<CloudApiResult<String>> editDept(RequestBody body);

    }

    interface View extends IView {
        void companyUserListSuccess(List<PersonnelInfoEntity> list);

        void deptAddSuccess(String msg);

        void editDeptSuccess(String msg);

        void onUnsuccessful();
    }
}
