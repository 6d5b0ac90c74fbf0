/*
 * Pairs a view and model for a list paged by pageNo and pageSize; the model returns SDListEntity
 * unwrapped, and onReturnFailed takes no argument.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.SDListEntity;

import io.reactivex.Observable;

public interface SupplyAndDemandContract {
    interface View extends IView {
        void onReturnFailed();

        void getSDListSuccess(SDListEntity entity);
    }

    interface Model extends IModel {
        Observable<SDListEntity> getSdList(int pageNo, int pageSize);
    }
}
