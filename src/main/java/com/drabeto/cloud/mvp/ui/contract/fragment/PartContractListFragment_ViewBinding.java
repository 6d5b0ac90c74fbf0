/*
 * Binds PartContractListFragment's refresh layout and recycler view by id from the inflated view,
 * and releases them again. The constructor fails if either id is missing or has the wrong type.
 * unbind nulls both fields and drops the target.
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

public class PartContractListFragment_ViewBinding implements Unbinder {
    private PartContractListFragment target;

    @UiThread
    public PartContractListFragment_ViewBinding(PartContractListFragment target, View source) {
        this.target = target;

        target.mCustomRefreshLayout = Utils.findRequiredViewAsType(source, R.id.contract_customRefreshLayout, "field 'mCustomRefreshLayout'", CustomRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contract_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartContractListFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the null check on mCustomRefreshLayout in the fragment's stopView skips the
        // refresh calls.
        target.mCustomRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
