/*
 * Binds GztPxActivityNew's title-bar views and its SwipeRecyclerView to the activity's fields, and
 * sends clicks on the back image and the right text to the activity's onClick. The two clickable
 * views are kept in fields so that unbind can detach their listeners after it has nulled every
 * bound field.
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
public class GztPxActivityNew_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GztPxActivityNew target;

    /**
     * Held only so unbind can remove the click listener from the back image.
     */
    private View view2131364041;
    private View view2131364046;

    public GztPxActivityNew_ViewBinding(GztPxActivityNew target) {
        // Uses the window's decor view as the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public GztPxActivityNew_ViewBinding(final GztPxActivityNew target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks this id, so a
        // missing view is reported at bind time.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        view2131364041 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap on the confirm text
        // does not open two save dialogs.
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
        GztPxActivityNew target = this.target;
        // Calling unbind twice throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.rcyList = null;

        // Detaching the listeners drops their references to the activity.
        view2131364041.setOnClickListener(null);
        view2131364041 = null;
        view2131364046.setOnClickListener(null);
        view2131364046 = null;
    }
}
