/*
 * Wires NewsFragment's view fields to the inflated layout by id and clears them again in unbind.
 * The constructor fills each field from source. unbind drops the target first and then sets every
 * field to null, which is what the fragment's null checks on mCustomRefreshLayout rely on after
 * teardown.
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

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent or the
    // view has another type, so the bound fields are never null after construction.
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
    NewsFragment target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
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
