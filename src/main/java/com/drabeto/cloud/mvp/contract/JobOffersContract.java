package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.JobOffersEntity;

import io.reactivex.Observable;

public interface JobOffersContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onReturnFailed();
        void getJobListSuccess(JobOffersEntity entity);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * positionName and columnId are both Strings, so swapping them compiles; pageNum and pageSize follow.
         */
        Observable<JobOffersEntity> getJobList(String positionName, String columnId, int pageNum, int pageSize);
    }
}
