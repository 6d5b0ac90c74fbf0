/*
 * Declares empty View and Model types that add nothing to IView and IModel.
 */
package com.drabeto.cloud.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Description：审核结果
 */
public interface AuditResultContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }
}
