/*
 * Connects SelectHtmbListActivity's annotated fields and click handler to its views. The
 * constructor looks up each required view under the given root, stores it in the activity's field,
 * and routes clicks on tvQueDing and top_iv_left_img to target.onClick. unbind reverses this by
 * clearing the fields and removing both listeners. It can run only once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.ClearEditText;

public class SelectHtmbListActivity_ViewBinding implements Unbinder {
    private SelectHtmbListActivity target;

    private View tvQueDingView;
    private View topIvLeftImgView;

    public SelectHtmbListActivity_ViewBinding(SelectHtmbListActivity target) {
        // The one-argument form uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SelectHtmbListActivity_ViewBinding(final SelectHtmbListActivity target, View source) {
        this.target = target;

        // The findRequired lookups throw when a view is missing or has the wrong type; the quoted
        // text only names the field in that error.
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearEditText.class);
        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcyList, "field 'rcyList'", RecyclerView.class);
        target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
        target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
        tvQueDingView = view;
        // Both click handlers go through ButterKnife's DebouncingOnClickListener, which drops
        // rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "method 'onClick'");
        topIvLeftImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectHtmbListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTvCenterText = null;
        target.etSearch = null;
        target.rcyList = null;
        target.tvSelect = null;
        target.tvQueDing = null;

        // The listeners are removed so the views stop holding references to the activity.
        tvQueDingView.setOnClickListener(null);
        tvQueDingView = null;
        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
    }
}
