/*
 * Model and View pair for adding a person: it loads the roles available for a company, then
 * submits the new user as a request body.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.RoleEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface AddPeopleContract {
    interface Model extends IModel {
        /**
         * companyId selects whose roles are returned; the View receives the plain list.
         */
        Observable<CloudApiListResult<RoleEntity>> subjectRoles(String companyId);

        /**
         * Emits a string message on success, which the View gets through userAddSuccess.
         */
        Observable<CloudApiResult<String>> userAdd(RequestBody body);

    }

    interface View extends IView {
        void subjectRolesSuccess(List<RoleEntity> list);

        void userAddSuccess(String msg);

        /**
         * Shared by the role load and the user add, so it does not say which request failed.
         */
        void onUnsuccessful();
    }
}
