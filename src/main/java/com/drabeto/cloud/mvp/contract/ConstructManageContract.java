/*
 * Repeats ConstructListManageContract member for member: one constructList call with the same five
 * String filters, whose list reaches constructListSuccess unwrapped.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Description：标段/专业人员管理
 */
public interface ConstructManageContract {

    interface View extends IView {
        void constructListSuccess(List<ConstructEntity> entity);
        void onUnsuccessful();
    }

    interface Model extends IModel {
        Observable<CloudApiListResult<ConstructEntity>> constructList(String projectId, String structureLevel, String createBy, String status, String parentId);
    }
}
