/*
 * Connects WorkAreaManageActivity's annotated view fields to the views in a layout tree, and sends
 * its two clickable views to onViewClicked. The constructor looks up each id under source and
 * assigns the matching field. Utils.findRequiredView and findRequiredViewAsType fail if a view is
 * missing or has the wrong type, and the description strings are used in that error. The back
 * image and the add button are also kept here, so that unbind can remove their listeners. unbind
 * clears every field and listener and may run only once, because the target reference is nulled as
 * part of it.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WorkAreaManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it as the flag showing whether it has
     * already run.
     */
    private WorkAreaManageActivity target;

    /**
     * Kept only so unbind can detach the click listener later.
     */
    private View topIvLeftView;
    private View btnAddView;

    public WorkAreaManageActivity_ViewBinding(WorkAreaManageActivity target) {
        // With no explicit source, lookups run over the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WorkAreaManageActivity_ViewBinding(final WorkAreaManageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        topIvLeftView = view;
        // The DebouncingOnClickListener passes clicks to doClick but drops repeat clicks that
        // arrive in quick succession. The activity's own isFastClick check is applied on top of
        // this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
        target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
        target.llNoDataBtn = Utils.findRequiredViewAsType(source, R.id.ll_no_data_btn, "field 'llNoDataBtn'", Button.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenu_recycler_view, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
        target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
        // The same lookup, cast and listener steps as for the back image, because btn_add is also
        // bound to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
        btnAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.workAreaRl = Utils.findRequiredViewAsType(source, R.id.work_area_rl, "field 'workAreaRl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WorkAreaManageActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.llNoDataIv = null;
        target.llNoDataTv = null;
        target.llNoDataBtn = null;
        target.llNoData = null;
        target.swipeMenuRecyclerView = null;
        target.mCustomRefreshLayout = null;
        target.btnAdd = null;
        target.workAreaRl = null;

        // Removing the listeners lets the views no longer hold this binding or its target through
        // the anonymous listeners.
        topIvLeftView.setOnClickListener(null);
        topIvLeftView = null;
        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
