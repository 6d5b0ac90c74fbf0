/*
 * Loads a company's details by subjectId and saves changes to them as a request body; the View
 * gets the details, a success string for the save, or a shared failure call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiResult;
import com.drabeto.cloud.mvp.model.entity.CorporateInfoEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface EnterpriseInfoDetailContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives only the String data of the CloudApiResult returned by modifyWorkInfo.
         */
        void modifyWorkInfoSuccess(String success);

        void onUnsuccessful();

        /**
         * The only callback taking a RowsBean, so results from getWorkInfo arrive here.
         */
        void getPersonalUserInfoSuccess(CorporateInfoEntity.RowsBean result);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        Observable<CloudApiResult<String>> modifyWorkInfo(RequestBody requestBody);

        /**
         * subjectId is the single key for the details to load.
         */
        Observable<CloudApiResult<CorporateInfoEntity.RowsBean>> getWorkInfo(String subjectId);
    }
}
