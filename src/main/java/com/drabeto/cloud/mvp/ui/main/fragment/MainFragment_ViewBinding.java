/*
 * ButterKnife binding that finds the bottom navigation view and the counter text view in the
 * inflated source view and assigns them to the fragment's fields. findRequiredViewAsType throws if
 * an id is missing or the view has the wrong type.
 */
package com.drabeto.cloud.mvp.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.drabeto.cloud.R;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.mBnve = Utils.findRequiredViewAsType(source, R.id.main_bnve, "field 'mBnve'", BottomNavigationViewEx.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // unbind works once only: clearing the target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBnve = null;
        target.tvNum = null;
    }
}
