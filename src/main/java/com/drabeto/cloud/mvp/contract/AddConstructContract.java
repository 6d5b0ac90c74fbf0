package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.project.AffiliationEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Add, modify and delete return a message. constructSelect filters by project, a containStructure
 * flag and parent, and delivers a plain list. Every failure goes to one shared onUnsuccessful.
 */
public interface AddConstructContract {
    interface Model extends IModel {
        Observable<CloudApiResult<String>> addConstruct(RequestBody body);

        Observable<CloudApiResult<String>> modifyConstruct(RequestBody body);

        Observable<CloudApiResult<String>> delConstruct(String constructId);

        Observable<CloudApiListResult<AffiliationEntity>> constructSelect(String projectId, boolean containStructure, String parentId);
    }

    interface View extends IView {
        void addConstructSuccess(String msg);

        void modifyConstructSuccess(String msg);

        void delConstructSuccess(String msg);

        void constructSelectSuccess(List<AffiliationEntity> list);

        void onUnsuccessful();
    }
}
