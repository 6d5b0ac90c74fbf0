/*
 * Connects the own-contract fragment's refresh layout and list fields to views looked up by id,
 * and sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or has
 * the wrong type, and the quoted field name appears in the error.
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
 * <p>描述：我放的合同</p>
 */
public class OwnerContractListFragment_ViewBinding implements Unbinder {
  private OwnerContractListFragment target;

  @UiThread
  public OwnerContractListFragment_ViewBinding(OwnerContractListFragment target, View source) {
    this.target = target;

    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contract_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contract_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerContractListFragment target = this.target;
    // target is cleared by the first unbind, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
