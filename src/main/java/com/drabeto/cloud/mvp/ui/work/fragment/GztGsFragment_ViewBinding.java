/*
 * Connects GztGsFragment's annotated view fields to views in a given root view, and clears them
 * again on unbind.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.widget.VerticalTextview;

public class GztGsFragment_ViewBinding implements Unbinder {
    private GztGsFragment target;

    public GztGsFragment_ViewBinding(GztGsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or, where a class is given, the
        // view has another type. A layout missing any of these five views therefore fails at bind
        // time, not on later use.
        target.bannerGuideContent = Utils.findRequiredViewAsType(source, R.id.bannerGuideContent, "field 'bannerGuideContent'", BGABanner.class);
        target.tvNoticeTip = Utils.findRequiredViewAsType(source, R.id.tvNoticeTip, "field 'tvNoticeTip'", TextView.class);
        target.vtNotice = Utils.findRequiredViewAsType(source, R.id.vtNotice, "field 'vtNotice'", VerticalTextview.class);
        target.viewNotice = Utils.findRequiredView(source, R.id.viewNotice, "field 'viewNotice'");
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.ivNotice, "field 'ivNotice'", ImageView.class);
    }

    @Override
    public void unbind() {
        GztGsFragment target = this.target;
        // unbind may be called only once: the target is cleared first, so a second call throws
        // instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerGuideContent = null;
        target.tvNoticeTip = null;
        target.vtNotice = null;
        target.viewNotice = null;
        target.ivNotice = null;
    }
}
