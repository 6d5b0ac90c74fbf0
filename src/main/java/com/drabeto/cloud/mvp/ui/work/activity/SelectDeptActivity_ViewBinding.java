/*
 * Connects SelectDeptActivity's annotated fields to views found by id under a root view, and
 * routes taps on the back icon to onViewClicked. unbind reverses all of this so the views can be
 * released with the activity.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectDeptActivity_ViewBinding implements Unbinder {
    private SelectDeptActivity target;

    private View topIvLeftView;

    @UiThread
    public SelectDeptActivity_ViewBinding(SelectDeptActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDeptActivity_ViewBinding(final SelectDeptActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error raised when the id is missing, naming both
        // the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        // Kept so that unbind can detach the click listener later.
        topIvLeftView = view;
        // DebouncingOnClickListener drops taps that follow too closely, so a double tap on back
        // calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        // Each view is required, and a missing id or wrong type fails at bind time rather than on
        // first use.
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recycler_view, "field 'mTitleRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDeptActivity target = this.target;
        // A second unbind throws, because target has already been cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.mTitleRecyclerView = null;
        target.mRecyclerView = null;

        // The anonymous listener holds target, so it is removed to keep the view from holding the
        // activity.
        topIvLeftView.setOnClickListener(null);
        topIvLeftView = null;
    }
}
