/*
 * Runs the bindings of BaseZjListActivity_ViewBinding first, then adds a debounced click forwarder
 * from the back image to ZjListActivity.onClick.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ZjListActivity_ViewBinding extends BaseZjListActivity_ViewBinding {
    private ZjListActivity target;

    private View topIvLeftImgView;

    public ZjListActivity_ViewBinding(ZjListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZjListActivity_ViewBinding(final ZjListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Only the listener is bound here; the view is not stored on the activity.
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
        // Clears its own listener before calling super.unbind, and throws if called twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        topIvLeftImgView.setOnClickListener(null);
        topIvLeftImgView = null;

        super.unbind();
    }
}
