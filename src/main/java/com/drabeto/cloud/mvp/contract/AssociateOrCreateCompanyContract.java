/*
 * Declares two paged company listings, one of connected subjects and one of created companies.
 * Both return CorporateInfoEntity directly rather than inside a CloudApiResult, and onUnsuccessful
 * is the View's one failure callback.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;

import io.reactivex.Observable;

/**
 * Description：关联或创建公司
 */
public interface AssociateOrCreateCompanyContract {

    interface View extends IView {
        void getConnSubjectListSuccess(CorporateInfoEntity entity);
        void getCreateCompanyListSuccess(CorporateInfoEntity entity);
        void onUnsuccessful();
    }

    interface Model extends IModel {
        Observable<CorporateInfoEntity> getConnSubjectList(int page, int rows);
        Observable<CorporateInfoEntity> getCreateCompanyList(int page, int rows);
    }
}
