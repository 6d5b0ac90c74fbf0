package com.drabeto.cloud.app.base;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment with getLayoutId, initUI(View, Bundle) and initData, the loading dialog and the
 * navigation helpers of BaseFragmentMy, and child pages kept in {@link #fragments} that
 * changeTab shows one at a time in the container set by setFragmentContentId.
 */
public abstract class BaseFragmentOther extends BaseFragmentMy {
    protected Map<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId;
    private Fragment currentFragment;

    protected void setFragmentContentId(int id) {
        fragmentContentId = id;
    }

    protected void defaultFragment(int key) {
        changeTab(key);
    }

    protected void changeTab(int key) {
        Fragment fragment = fragments.get(key);
        if (fragment == null || fragment == currentFragment) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) transaction.hide(currentFragment);
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(fragmentContentId, fragment);
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
