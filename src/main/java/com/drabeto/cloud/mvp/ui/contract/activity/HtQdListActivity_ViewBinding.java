/*
 * Binds HtQdListActivity's back image, title text, RecyclerView and refresh layout into its
 * fields. The back image's clicks are forwarded to the activity's onClick. unbind nulls those
 * fields and detaches the listener, and it may be called only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class HtQdListActivity_ViewBinding implements Unbinder {

    private HtQdListActivity target;
    /**
     * Saved separately so unbind can remove the listener after the activity's field is nulled.
     */
    private View topIvLeftImgView;

    public HtQdListActivity_ViewBinding(HtQdListActivity target) {
        // Searches from the decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HtQdListActivity_ViewBinding(final HtQdListActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        topIvLeftImgView = view;
        // Repeat clicks that arrive before the previous one is re-enabled are dropped before
        // onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
        // Fails if the view with this id is not a CustomRefreshLayout.
        target.customRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'customRefreshLayout'", CustomRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HtQdListActivity target = this.target;
        // Calling unbind twice throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.rcyList = null;
        target.customRefreshLayout = null;

        // Without this, the view would keep a listener holding the activity after unbind.
        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
    }
}
