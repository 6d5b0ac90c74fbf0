package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.drabeto.cloud.mvp.model.entity.CloudApiListResult;
import com.drabeto.cloud.mvp.model.entity.work.WorkMenu;

import io.reactivex.Observable;

import java.util.List;

public interface WorkSystemContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getWorkMenu(List<WorkMenu> menuList);

        void onFailed();
    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {
        /**
         * Menus are requested per systemId; the view gets them as a list, or onFailed otherwise.
         */
        Observable<CloudApiListResult<WorkMenu>> getWorkMenu(String systemId);
    }
}
