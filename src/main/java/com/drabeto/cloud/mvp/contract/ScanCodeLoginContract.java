package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;

import io.reactivex.Observable;

public interface ScanCodeLoginContract {
    interface View extends IView {
        void scanSuccessCallBack(String json);

        void scanConfirmCallBack(String json);

        void onFail();
    }

    interface Model extends IModel {
        Observable<CloudApiResult<String>> scanSuccess(String uuid);

        /**
         * Both steps take the same uuid argument and return a String payload; onFail is the
         * single failure callback.
         */
        Observable<CloudApiResult<String>> scanConfirm(String uuid);
    }
}
