/*
 * Declares empty View and Model types that only inherit IView and IModel.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Description：客商列表
 */
public interface BusinessListContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
