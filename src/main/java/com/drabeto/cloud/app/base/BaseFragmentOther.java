package com.drabeto.cloud.app.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment with getLayoutId, initUI(View, Bundle) and initData, the loading dialog and the
 * navigation helpers of BaseFragmentMy; shows one of its child fragments (by key) in a container.
 */
public abstract class BaseFragmentOther extends BaseFragmentMy {
    protected Map<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId;

    protected void setFragmentContentId(int fragmentContentId) {
        this.fragmentContentId = fragmentContentId;
    }

    protected void defaultFragment(int key) {
        changeTab(key);
    }

    protected void changeTab(int key) {
        Fragment fragment = fragments.get(key);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().replace(fragmentContentId, fragment).commitAllowingStateLoss();
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
