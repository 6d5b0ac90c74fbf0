/*
 * Binds FaceEntryActivity's annotated fields to views found under a root view, and sends clicks on
 * the back icon, the capture button and the finish button to target.onClick. The constructor does
 * every lookup, and a missing id or a view of the wrong type fails with a message naming the
 * field. unbind later clears those fields and listeners, and it may run only once per binding.
 */
package com.drabeto.cloud.mvp.ui.face;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.face.CircleCameraLayout;

public class FaceEntryActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private FaceEntryActivity target;

    /**
     * These three clickable views are kept only so unbind can remove their listeners without
     * looking them up again.
     */
    private View topIvLeftImgView;
    private View tvLrView;
    private View tvWcView;

    @UiThread
    public FaceEntryActivity_ViewBinding(FaceEntryActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FaceEntryActivity_ViewBinding(final FaceEntryActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a failed lookup reports
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onClick'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        topIvLeftImgView = view;
        // A DebouncingOnClickListener ignores clicks that arrive too soon after the previous one,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Views without a click binding are found and cast in one call; the class argument must
        // match the view's type in the layout.
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvKqzName = Utils.findRequiredViewAsType(source, R.id.tvKqzName, "field 'tvKqzName'", TextView.class);
        target.circleCameraLayout = Utils.findRequiredViewAsType(source, R.id.circleCameraLayout, "field 'circleCameraLayout'", CircleCameraLayout.class);
        view = Utils.findRequiredView(source, R.id.tvLr, "field 'tvLr' and method 'onClick'");
        target.tvLr = Utils.castView(view, R.id.tvLr, "field 'tvLr'", TextView.class);
        tvLrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWc, "field 'tvWc' and method 'onClick'");
        target.tvWc = Utils.castView(view, R.id.tvWc, "field 'tvWc'", TextView.class);
        tvWcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvHint2 = Utils.findRequiredViewAsType(source, R.id.tvHint2, "field 'tvHint2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceEntryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.tvName = null;
        target.tvKqzName = null;
        target.circleCameraLayout = null;
        target.tvLr = null;
        target.tvWc = null;
        target.ivImg = null;
        target.tvHint = null;
        target.tvHint2 = null;

        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;
        tvLrView.setOnClickListener(null);
        tvLrView = null;
        tvWcView.setOnClickListener(null);
        tvWcView = null;
    }
}
