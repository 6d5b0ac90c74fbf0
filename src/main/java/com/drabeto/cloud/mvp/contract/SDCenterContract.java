/*
 * Pairs a view and model for a paged search by title, province, city and coordinates; the model
 * returns SDListEntity unwrapped, and the coordinates are passed as Strings.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;

import io.reactivex.Observable;

public interface SDCenterContract {
    interface View extends IView {
        void onReturnFailed();

        void getSDSuccess(SDListEntity entity);
    }

    interface Model extends IModel {
        Observable<SDListEntity> getSD(int page, int pageSize, String title, String province, String city, String longitude, String latitude);
    }
}
