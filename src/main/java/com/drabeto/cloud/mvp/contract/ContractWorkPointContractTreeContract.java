/*
 * Pairs a View that gets a list of ConstructEntity items, or a failure call, with a Model that
 * fetches that list as an RxJava Observable from a map of request parameters.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.project.ConstructEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.QueryMap;

public interface ContractWorkPointContractTreeContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        /**
         * Receives the whole CloudApiListResult wrapper rather than just its items.
         */
        void getWorkPointContractTreeSuccess(CloudApiListResult<ConstructEntity> entity);
        void getWorkPointContractTreeFailed();
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {

        /**
         * The parameters come as a HashMap of String keys to any values, so callers choose which
         * keys to send.
         */
        Observable<CloudApiListResult<ConstructEntity>> getWorkPointContractTree(@QueryMap HashMap<String, Object> params);

    }
}
