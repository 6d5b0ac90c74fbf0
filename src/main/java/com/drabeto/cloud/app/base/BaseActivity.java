package com.drabeto.cloud.app.base;

import android.os.Bundle;

import com.jess.arms.mvp.IPresenter;

/**
 * Activity without injection: sets the layout of getLayoutId, then calls initUI and initData.
 * Subclasses bind their views themselves.
 */
public abstract class BaseActivity<P extends IPresenter> extends CloudBaseActivity1 {
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected abstract void initUI();

    protected abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
    }
}
