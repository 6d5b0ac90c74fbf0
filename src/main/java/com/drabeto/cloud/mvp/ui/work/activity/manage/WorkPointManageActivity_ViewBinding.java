/*
 * Finds the views of WorkPointManageActivity and assigns them, type-checked, to its annotated
 * fields. Clicks on the back image, the add-category image and the floating button are routed to
 * the activity's onViewClicked. All lookups happen in the constructor, so the layout must contain
 * every listed id or construction throws. unbind undoes this once, nulling the eighteen fields and
 * detaching the three listeners.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class WorkPointManageActivity_ViewBinding implements Unbinder {
    private WorkPointManageActivity target;
    /**
     * The three clickable views, kept so that unbind can clear their listeners.
     */
    private View view7f0a08c9;
    private View view7f0a0518;
    private View view7f0a02be;

    public WorkPointManageActivity_ViewBinding(WorkPointManageActivity target) {
        // The decor view contains the whole window, so lookups find the title bar and the list
        // layout alike.
        this(target, target.getWindow().getDecorView());
    }

    public WorkPointManageActivity_ViewBinding(final WorkPointManageActivity target, View source) {
        this.target = target;

        View view;
        // The error description names both the field and the method, because a missing id breaks
        // the field binding and the click handling together.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        view7f0a08c9 = view;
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
        target.mCategoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recyclerView, "field 'mCategoryRecyclerView'", RecyclerView.class);
        // The add-category image also gets a debounced listener. The activity's handler then acts
        // only if isFastClick returns true, so a click must pass both filters.
        view = Utils.findRequiredView(source, R.id.iv_add_category, "field 'ivAddCategory' and method 'onViewClicked'");
        target.ivAddCategory = Utils.castView(view, R.id.iv_add_category, "field 'ivAddCategory'", ImageView.class);
        view7f0a0518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        // etSearch and mCustomRefreshLayout are checked against the custom classes, so the layout
        // must declare those exact types.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        target.mWorkPointRecyclerView = Utils.findRequiredViewAsType(source, R.id.work_point_recyclerView, "field 'mWorkPointRecyclerView'", RecyclerView.class);
        target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
        target.llWorkPoint = Utils.findRequiredViewAsType(source, R.id.ll_work_point, "field 'llWorkPoint'", LinearLayout.class);
        target.llNoDataIv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_iv, "field 'llNoDataIv'", ImageView.class);
        target.llNoDataTv = Utils.findRequiredViewAsType(source, R.id.ll_no_data_tv, "field 'llNoDataTv'", TextView.class);
        target.llNoDataBtn = Utils.findRequiredViewAsType(source, R.id.ll_no_data_btn, "field 'llNoDataBtn'", Button.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        // The floating button is the third click source; for it the handler opens
        // AddWorkPointActivity.
        view = Utils.findRequiredView(source, R.id.floating_btn, "field 'mFloatingBtn' and method 'onViewClicked'");
        target.mFloatingBtn = Utils.castView(view, R.id.floating_btn, "field 'mFloatingBtn'", FloatingActionButton.class);
        view7f0a02be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkPointManageActivity target = this.target;
        // Guards against a second unbind, since by then the view fields below are already null and
        // would throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, the activity's null checks in stopView are what keep late
        // callbacks from using mCustomRefreshLayout.
        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.mCategoryRecyclerView = null;
        target.ivAddCategory = null;
        target.llCategory = null;
        target.scrollView = null;
        target.etSearch = null;
        target.mWorkPointRecyclerView = null;
        target.mCustomRefreshLayout = null;
        target.llWorkPoint = null;
        target.llNoDataIv = null;
        target.llNoDataTv = null;
        target.llNoDataBtn = null;
        target.llNoData = null;
        target.mFloatingBtn = null;

        // Listeners are cleared through this binding's own references, because the activity's
        // fields are already null at this point.
        view7f0a08c9.setOnClickListener(null);
        view7f0a08c9 = null;
        view7f0a0518.setOnClickListener(null);
        view7f0a0518 = null;
        view7f0a02be.setOnClickListener(null);
        view7f0a02be = null;
    }
}
