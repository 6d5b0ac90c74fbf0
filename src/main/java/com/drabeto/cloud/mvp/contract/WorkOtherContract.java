/*
 * Empty MVP contract: View and Model add nothing beyond the IView and IModel base interfaces.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface WorkOtherContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //提供数据给 Presenter ,观察者需要订阅这些数据,然后通过View展示出来
    interface Model extends IModel {

    }
}
