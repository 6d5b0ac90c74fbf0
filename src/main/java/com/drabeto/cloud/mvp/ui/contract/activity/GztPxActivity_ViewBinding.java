/*
 * Does the same binding for GztPxActivity: it looks up the title-bar views and the
 * SwipeRecyclerView by id and stores them in the activity's fields. Taps on the back image and the
 * right text are forwarded to the activity's onClick. unbind nulls those fields and removes both
 * click listeners.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.SwipeRecyclerView;

/**
 * 工作台排序
 */
public class GztPxActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings were already released.
     */
    private GztPxActivity target;

    /**
     * Kept so the back image's listener can be removed in unbind.
     */
    private View view2131364041;
    private View view2131364046;

    public GztPxActivity_ViewBinding(GztPxActivity target) {
        // Searches the activity's decor view when no other root is given.
        this(target, target.getWindow().getDecorView());
    }

    public GztPxActivity_ViewBinding(final GztPxActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time with this description if the id is not in the inflated layout.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        view2131364041 = view;
        // Repeated quick taps are dropped by the debouncing listener before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_tv_right, "field 'topTvRight' and method 'onClick'");
        target.topTvRight = Utils.castView(view, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        view2131364046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        GztPxActivity target = this.target;
        // A second unbind throws rather than acting on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.rcyList = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        view2131364041.setOnClickListener(null);
        view2131364041 = null;
        view2131364046.setOnClickListener(null);
        view2131364046 = null;
    }
}
