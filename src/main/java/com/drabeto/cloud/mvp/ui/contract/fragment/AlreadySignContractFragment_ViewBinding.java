/*
 * Connects the fragment's refresh layout and list fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType fails when a view is missing or
 * has another type, and the quoted field name appears in that error.
 */
package com.drabeto.cloud.mvp.ui.contract.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

/**
 * <p>描述：已终签合同</p>
 */
public class AlreadySignContractFragment_ViewBinding implements Unbinder {
  private AlreadySignContractFragment target;

  @UiThread
  public AlreadySignContractFragment_ViewBinding(AlreadySignContractFragment target,
      View source) {
    this.target = target;

    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contract_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contract_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadySignContractFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
