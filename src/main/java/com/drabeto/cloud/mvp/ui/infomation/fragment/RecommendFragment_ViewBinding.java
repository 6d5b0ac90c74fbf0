/*
 * Connects RecommendFragment's annotated view fields to the inflated layout. The constructor looks
 * up each id in source and assigns it to the matching field, and unbind sets them all back to
 * null. findRequiredViewAsType throws if an id is missing or has another view type, naming the
 * field in its message. Binding must come before initData or resumeData touch these fields, and
 * unbind may be called only once.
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

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null so that a second call can be
   * detected.
   */
  private RecommendFragment target;

  /**
   * Runs on the main thread with source as the view inflated in initView; each lookup is
   * independent, so the order of the assignments has no effect.
   */
  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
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
   * A second call throws IllegalStateException. After this, the fragment's view fields are null,
   * so later code must null-check them as stopView and setTitle do.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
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
