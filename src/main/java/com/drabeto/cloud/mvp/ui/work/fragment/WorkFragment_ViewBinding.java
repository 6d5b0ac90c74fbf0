/*
 * Assigns WorkFragment's four layout views to its fields from the source view and nulls them on
 * unbind. There are no listeners here, so unbinding only clears fields. Every lookup is required,
 * so a missing id fails in the constructor.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  public WorkFragment_ViewBinding(WorkFragment target, View source) {
    this.target = target;

    target.workFragment = Utils.findRequiredViewAsType(source, R.id.work_fragment, "field 'workFragment'", FrameLayout.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.work_custom_refresh_layout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.work_tv, "field 'mTv'", TextView.class);
    // Bound as a plain View, since WorkFragment only changes its layout params.
    target.viewHead = Utils.findRequiredView(source, R.id.viewHead, "field 'viewHead'");
  }

  @Override
  public void unbind() {
    WorkFragment target = this.target;
    // The first unbind set target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workFragment = null;
    target.mCustomRefreshLayout = null;
    target.mTv = null;
    target.viewHead = null;
  }
}
