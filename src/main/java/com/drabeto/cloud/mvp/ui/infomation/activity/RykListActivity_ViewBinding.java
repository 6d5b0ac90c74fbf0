/*
 * Wires RykListActivity's fields to views in the layout and forwards clicks on the back icon and
 * both filter headers to the activity's onClick. The one-argument constructor searches the
 * activity's decor view; the two-argument form takes any root view. unbind clears every field and
 * listener and may be called only once.
 */
package com.drabeto.cloud.mvp.ui.infomation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class RykListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses its null value to detect a second call.
     */
    private RykListActivity target;

    /**
     * The three clickable views are kept separately so unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View topIvLeftImgView;
    private View llZclxView;
    private View llZczyView;

    public RykListActivity_ViewBinding(RykListActivity target) {
        // Uses the decor view, so ids anywhere in the window, including the top bar, are found.
        this(target, target.getWindow().getDecorView());
    }

    public RykListActivity_ViewBinding(final RykListActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the id is missing. The same applies to every required
        // lookup below.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        topIvLeftImgView = view;
        // Each debounced listener forwards the clicked view, so the activity's switch on getId
        // tells the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        // The right icon is only looked up and cast; unlike the back icon, it gets no click
        // listener here.
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.tvZclx = Utils.findRequiredViewAsType(source, R.id.tvZclx, "field 'tvZclx'", TextView.class);
        target.ivZclx = Utils.findRequiredViewAsType(source, R.id.ivZclx, "field 'ivZclx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llZclx, "field 'llZclx' and method 'onClick'");
        target.llZclx = Utils.castView(view, R.id.llZclx, "field 'llZclx'", LinearLayout.class);
        llZclxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvZczy = Utils.findRequiredViewAsType(source, R.id.tvZczy, "field 'tvZczy'", TextView.class);
        target.ivZczy = Utils.findRequiredViewAsType(source, R.id.ivZczy, "field 'ivZczy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llZczy, "field 'llZczy' and method 'onClick'");
        target.llZczy = Utils.castView(view, R.id.llZczy, "field 'llZczy'", LinearLayout.class);
        llZczyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etPersonnelSearch = Utils.findRequiredViewAsType(source, R.id.etPersonnelSearch, "field 'etPersonnelSearch'", ClearEditText.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
        target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RykListActivity target = this.target;
        // A second unbind throws since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.tvZclx = null;
        target.ivZclx = null;
        target.llZclx = null;
        target.tvZczy = null;
        target.ivZczy = null;
        target.llZczy = null;
        target.etPersonnelSearch = null;
        target.llSearch = null;
        target.rcyList = null;
        target.customRefreshLayout = null;

        // Listeners are removed through the kept references because the activity's own fields are
        // already null at this point.
        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
        llZclxView.setOnClickListener(null);
        llZclxView = null;
        llZczyView.setOnClickListener(null);
        llZczyView = null;
    }
}
