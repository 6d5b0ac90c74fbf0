/*
 * Wires GlWbsActivity's annotated fields and its onClick method to views found by id under a
 * source view. The constructor assigns each view to the matching activity field. For the three
 * clickable ids it also keeps the view and sets a debounced listener that forwards to
 * target.onClick. unbind undoes all of this and may run only once.
 */
package com.drabeto.cloud.mvp.ui.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class GlWbsActivity_ViewBinding implements Unbinder {
    private GlWbsActivity target;

    private View topIvLeftImgView;
    private View tvWbsView;
    private View btSaveView;

    public GlWbsActivity_ViewBinding(GlWbsActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public GlWbsActivity_ViewBinding(final GlWbsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent; the description names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        // Kept so unbind can detach the listener later.
        topIvLeftImgView = view;
        // The debouncing listener ignores repeat clicks arriving in quick succession before
        // passing the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvWbs, "field 'tvWbs' and method 'onClick'");
        target.tvWbs = Utils.castView(view, R.id.tvWbs, "field 'tvWbs'", TextView.class);
        tvWbsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'onClick'");
        target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", Button.class);
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GlWbsActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.tvName = null;
        target.tvWbs = null;
        target.btSave = null;

        // Listeners are removed so the views no longer reference the activity through the
        // forwarding callbacks.
        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
        tvWbsView.setOnClickListener(null);
        tvWbsView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
    }
}
