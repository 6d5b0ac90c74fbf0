/*
 * Connects LearningCenterFragment's view fields to the inflated layout and later releases them.
 * The constructor looks up each view by id inside source and assigns it to the matching field.
 * unbind clears the target and then every field, so the fragment's own null checks on
 * mCustomRefreshLayout see the cleared state.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class LearningCenterFragment_ViewBinding implements Unbinder {
  private LearningCenterFragment target;

  public LearningCenterFragment_ViewBinding(LearningCenterFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the quoted text, if the id is missing from the
    // layout or the view has a different type, so the fragment never receives a null view here.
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
  }

  @Override
  public void unbind() {
    LearningCenterFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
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
  }
}
