/*
 * Looks up the views of WorkPointDetailsActivity under a root view, stores them in the activity's
 * fields, and connects three of them to the activity's onViewClicked. The constructor does every
 * lookup and all the listener wiring at once. unbind later nulls every field and detaches the
 * three listeners, and it may be called only once per binding.
 */
package com.drabeto.cloud.mvp.ui.work.activity.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class WorkPointDetailsActivity_ViewBinding implements Unbinder {
    private WorkPointDetailsActivity target;

    /**
     * These three clickable views are kept here so that unbind can still remove their listeners
     * after the activity's own fields have been nulled.
     */
    private View view7f0a08c9;
    private View view7f0a05dc;
    private View view7f0a060b;

    public WorkPointDetailsActivity_ViewBinding(WorkPointDetailsActivity target) {
        // Uses the window's decor view as the search root, so each required id only has to exist
        // somewhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public WorkPointDetailsActivity_ViewBinding(final WorkPointDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the quoted description goes into its
        // message. castView then checks that the view is an ImageView before assigning it.
        view = Utils.findRequiredView(source, R.id.top_iv_left_img, "field 'topIvLeftImg' and method 'onViewClicked'");
        target.topIvLeftImg = Utils.castView(view, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
        view7f0a08c9 = view;
        // The debouncing listener drops a click that comes too soon after an earlier one. Every
        // other click is forwarded, with the clicked view, to target.onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no listener are found and type-checked in a single call each.
        target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
        target.topTvRight = Utils.findRequiredViewAsType(source, R.id.top_tv_right, "field 'topTvRight'", TextView.class);
        target.topIvRight = Utils.findRequiredViewAsType(source, R.id.top_iv_right, "field 'topIvRight'", ImageView.class);
        target.publicTopLl = Utils.findRequiredViewAsType(source, R.id.public_top_ll, "field 'publicTopLl'", LinearLayout.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'tvAuditStatus'", TextView.class);
        target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.llWorkPoint = Utils.findRequiredViewAsType(source, R.id.ll_work_point, "field 'llWorkPoint'", LinearLayout.class);
        // The business and subcontracting rows use the same pattern as the back image. All three
        // clicks reach one handler, which has to tell them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.ll_business_list, "field 'llBusinessList' and method 'onViewClicked'");
        target.llBusinessList = Utils.castView(view, R.id.ll_business_list, "field 'llBusinessList'", LinearLayout.class);
        view7f0a05dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_subcontracting_list, "field 'llSubcontractingList' and method 'onViewClicked'");
        target.llSubcontractingList = Utils.castView(view, R.id.ll_subcontracting_list, "field 'llSubcontractingList'", LinearLayout.class);
        view7f0a060b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WorkPointDetailsActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on the view fields,
        // which were already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topIvLeftImg = null;
        target.topTvCenterText = null;
        target.topTvRight = null;
        target.topIvRight = null;
        target.publicTopLl = null;
        target.tvLeft = null;
        target.llLeft = null;
        target.tvName = null;
        target.tvAuditStatus = null;
        target.tvStation = null;
        target.tvName3 = null;
        target.llWorkPoint = null;
        target.llBusinessList = null;
        target.llSubcontractingList = null;

        // Removing the listeners drops the anonymous classes' references to target, which the
        // views would otherwise keep holding.
        view7f0a08c9.setOnClickListener(null);
        view7f0a08c9 = null;
        view7f0a05dc.setOnClickListener(null);
        view7f0a05dc = null;
        view7f0a060b.setOnClickListener(null);
        view7f0a060b = null;
    }
}
