package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.GetCompanyListEntity;

import io.reactivex.Observable;

/**
 * Description:获取公司列表
 */
public interface CompanyListContract {

    interface View extends IView {
        void getCompanyListSuccess(GetCompanyListEntity entity);
        void onUnsuccessful();
    }

    /**
     * The list comes back as GetCompanyListEntity directly, not inside a CloudApiResult, and
     * qylyType, the subject type, filters it.
     */
    interface Model extends IModel {
        Observable<GetCompanyListEntity> getCompanyList(String qylyType);
    }
}
