/*
 * Binds the fragment's list and refresh-layout fields to views with matching ids under the given
 * root view. No click handlers are bound here. unbind clears both fields and can run only once.
 */
package com.drabeto.cloud.mvp.ui.mine.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomRefreshLayout;

public class AssociateOrCreateCompanyFragment_ViewBinding implements Unbinder {
  private AssociateOrCreateCompanyFragment target;

  public AssociateOrCreateCompanyFragment_ViewBinding(AssociateOrCreateCompanyFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.or_company_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.or_company_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssociateOrCreateCompanyFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCustomRefreshLayout = null;
  }
}
