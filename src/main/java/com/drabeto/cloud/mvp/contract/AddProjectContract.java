/*
 * Empty Model and View interfaces that add nothing beyond IModel and IView.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AddProjectContract {
    interface Model extends IModel {

    }

    interface View extends IView {

    }
}
