package com.drabeto.cloud.app.base;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.mvp.IPresenter;

import javax.inject.Inject;

/**
 * MVP activity: the framework injects it (setupActivityComponent), sets the layout returned by
 * initView, binds its views and calls initData; the presenter is destroyed with the activity.
 */
public abstract class CloudBaseActivity<P extends IPresenter> extends CloudBaseActivity1 implements IActivity {
    @Inject
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        this.mPresenter = null;
    }
}
