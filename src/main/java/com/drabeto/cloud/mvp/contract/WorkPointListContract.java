/*
 * Declares the MVP contract for a paged work point list. The Model returns one Observable, and the
 * View receives the whole rows wrapper or a failure call.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.project.WorkPointEntity;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.QueryMap;

public interface WorkPointListContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getWorkPointListSuccess(CloudApiRowsResult<WorkPointEntity> workPointList);

        void getWorkPointListFailed();
    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {
        /**
         * Filters and paging values travel as key/value pairs in the map, so the keys and their
         * types are not checked here.
         */
        Observable<CloudApiRowsResult<WorkPointEntity>> getWorkPointList(@QueryMap HashMap<String, Object> map);
    }
}
