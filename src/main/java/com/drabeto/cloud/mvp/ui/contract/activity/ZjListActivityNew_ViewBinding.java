/*
 * Connects ZjListActivityNew to its layout. Each required view is found by id under a root view,
 * cast to the field's type and stored on the activity, and the back image and center title get a
 * debouncing listener that forwards to target.onClick. unbind reverses this exactly once by
 * clearing the fields and both listeners.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ZjListActivityNew_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private ZjListActivityNew target;

    /**
     * Kept so that unbind can remove the click listeners after the activity fields are nulled.
     */
    private View topIvLeftImgView;
    private View topTvCenterTextView;

    public ZjListActivityNew_ViewBinding(ZjListActivityNew target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ZjListActivityNew_ViewBinding(final ZjListActivityNew target, View source) {
        this.target = target;

        View view;
        // The lookup throws with a message naming the field and method when the id is missing from
        // the layout under source.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        topIvLeftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_tv_center_text, "field 'topTvCenterText' and method 'onClick'");
        target.topTvCenterText = Utils.castView(view, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        topTvCenterTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ZjListActivityNew target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.rcyList = null;

        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
        topTvCenterTextView.setOnClickListener(null);
        topTvCenterTextView = null;
    }
}
