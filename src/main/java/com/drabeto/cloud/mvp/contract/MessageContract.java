package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiRowsResult;
import com.drabeto.cloud.mvp.model.entity.MessageEntity;

import io.reactivex.Observable;

public interface MessageContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void onUnsuccessful();

        void messageListGroupSuccess(CloudApiRowsResult<MessageEntity> entity);
    }

    //使用IModel和,RxJava操作符组合和配置网络请求的参数
    interface Model extends IModel {
        /**
         * Paged; title comes after the paging ints, and the whole CloudApiRowsResult reaches the
         * View.
         */
        Observable<CloudApiRowsResult<MessageEntity>> messageListGroup(int pageNum, int pageSize, String title);
    }
}
