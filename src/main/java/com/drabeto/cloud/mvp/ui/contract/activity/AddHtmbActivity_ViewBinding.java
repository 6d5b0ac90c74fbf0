/*
 * Binds AddHtmbActivity's views: it looks each view up by id under a root view, assigns it to the
 * matching field on the activity, and routes taps on four of them to the activity's single
 * onClick. It keeps the clickable views so unbind can detach their listeners and clear every
 * field. The constructor must run after the activity's layout is set, and unbind may run only
 * once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

/**
 * Holds the target and the four clickable views so their listeners can be removed later.
 */
public class AddHtmbActivity_ViewBinding implements Unbinder {
    private AddHtmbActivity target;
    private View viewTopIvLeftImg;
    private View viewTvHtfl;
    private View viewTvHtzw;
    private View viewTvSave;

    /**
     * Uses the window's decor view as the root, so the search covers the whole inflated layout.
     */
    public AddHtmbActivity_ViewBinding(AddHtmbActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddHtmbActivity_ViewBinding(AddHtmbActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from the layout, so a
        // renamed id shows up as soon as the screen opens.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        viewTopIvLeftImg = view;
        // The debouncing listener ignores rapid repeat taps before calling onClick, which limits
        // duplicate requests from fast double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views with no click handler are only looked up and cast to their field type.
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.etHtmc = Utils.findRequiredViewAsType(source, R.id.etHtmc, "field 'etHtmc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvHtfl, "field 'tvHtfl' and method 'onClick'");
        target.tvHtfl = Utils.castView(view, R.id.tvHtfl, "field 'tvHtfl'", TextView.class);
        viewTvHtfl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvHtzw, "field 'tvHtzw' and method 'onClick'");
        target.tvHtzw = Utils.castView(view, R.id.tvHtzw, "field 'tvHtzw'", TextView.class);
        viewTvHtzw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nulling target first makes any second unbind call throw.
     */
    @Override
    public void unbind() {
        AddHtmbActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.etHtmc = null;
        target.tvHtfl = null;
        target.tvHtzw = null;
        target.tvSave = null;

        // Clearing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        viewTopIvLeftImg.setOnClickListener(null);
        viewTopIvLeftImg = null;
        viewTvHtfl.setOnClickListener(null);
        viewTvHtfl = null;
        viewTvHtzw.setOnClickListener(null);
        viewTvHtzw = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }
}
