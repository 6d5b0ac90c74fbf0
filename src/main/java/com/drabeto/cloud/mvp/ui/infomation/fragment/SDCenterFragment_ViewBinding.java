/*
 * Connects SDCenterFragment's annotated view fields to the layout inflated from
 * fragment_s_d_center. The constructor looks up each id in source and assigns it to the matching
 * field, and unbind clears them all. findRequiredViewAsType throws if an id is missing or has
 * another view type, naming the field in its message. Binding must come before initData or
 * resumeData use these fields, and unbind may be called only once.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class SDCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null so that a second call can be
   * detected.
   */
  private SDCenterFragment target;

  /**
   * Runs on the main thread; all twelve ids, including the header labels and empty-state views,
   * must exist in source or construction throws.
   */
  @UiThread
  public SDCenterFragment_ViewBinding(SDCenterFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    target.tvHead1 = Utils.findRequiredViewAsType(source, R.id.tvHead1, "field 'tvHead1'", TextView.class);
    target.tvHead2 = Utils.findRequiredViewAsType(source, R.id.tvHead2, "field 'tvHead2'", TextView.class);
    target.tvHead3 = Utils.findRequiredViewAsType(source, R.id.tvHead3, "field 'tvHead3'", TextView.class);
    target.tvHead4 = Utils.findRequiredViewAsType(source, R.id.tvHead4, "field 'tvHead4'", TextView.class);
    target.tvHead5 = Utils.findRequiredViewAsType(source, R.id.tvHead5, "field 'tvHead5'", TextView.class);
    target.tvHead6 = Utils.findRequiredViewAsType(source, R.id.tvHead6, "field 'tvHead6'", TextView.class);
    target.tvHead7 = Utils.findRequiredViewAsType(source, R.id.tvHead7, "field 'tvHead7'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.llHead, "field 'llHead'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. Afterwards every view field is null, so stopView
   * and setTitle rely on their null checks.
   */
  @Override
  @CallSuper
  public void unbind() {
    SDCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;
    target.tvHead1 = null;
    target.tvHead2 = null;
    target.tvHead3 = null;
    target.tvHead4 = null;
    target.tvHead5 = null;
    target.tvHead6 = null;
    target.tvHead7 = null;
    target.llHead = null;
    target.llNoData = null;
    target.tvNoData = null;
  }
}
