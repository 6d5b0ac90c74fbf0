package com.drabeto.cloud.app.base;

/**
 * Fragment with getLayoutId, initUI(View, Bundle) and initData, the loading dialog and the
 * navigation helpers of BaseFragmentMy.
 */
public abstract class BaseFragmentOther extends BaseFragmentMy {
}
