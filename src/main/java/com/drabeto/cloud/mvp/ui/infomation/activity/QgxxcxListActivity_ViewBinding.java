/*
 * Connects QgxxcxListActivity's view fields to views found by id and routes clicks on the back and
 * right icons to the activity's onClick. The one-argument constructor searches the activity's
 * whole decor view. unbind reverses the work and may run only once.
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
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class QgxxcxListActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. unbind sets it to null, which marks the
     * binding as cleared.
     */
    private QgxxcxListActivity target;

    /**
     * Kept so unbind can remove the click listener attached here.
     */
    private View topIvLeftImgView;
    private View topIvRightView;

    public QgxxcxListActivity_ViewBinding(QgxxcxListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QgxxcxListActivity_ViewBinding(final QgxxcxListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // so every id looked up here must exist in it.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        topIvLeftImgView = view;
        // The debouncing listener drops rapid repeat clicks, then forwards the clicked view to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_iv_right, "field 'topIvRight' and method 'onClick'");
        target.topIvRight = Utils.castView(view, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        topIvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
        target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QgxxcxListActivity target = this.target;
        // A second call throws because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.rcyList = null;
        target.customRefreshLayout = null;

        // The listeners are removed so the views no longer hold the activity through the
        // forwarding callback.
        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
        topIvRightView.setOnClickListener(null);
        topIvRightView = null;
    }
}
