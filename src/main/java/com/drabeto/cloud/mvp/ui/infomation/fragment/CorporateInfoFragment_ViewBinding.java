/*
 * Looks up CorporateInfoFragment's RecyclerView and CustomRefreshLayout by ID in the inflated
 * source and stores them on the fragment. unbind sets both to null so the fragment no longer holds
 * the views.
 */
package com.drabeto.cloud.mvp.ui.infomation.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class CorporateInfoFragment_ViewBinding implements Unbinder {
  private CorporateInfoFragment target;

  @UiThread
  public CorporateInfoFragment_ViewBinding(CorporateInfoFragment target, View source) {
    this.target = target;

    // Throws if either ID is missing from source or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorporateInfoFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;
  }
}
