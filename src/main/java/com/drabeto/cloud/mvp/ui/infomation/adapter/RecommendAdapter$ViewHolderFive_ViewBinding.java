/*
 * Fills the three TextView fields of RecommendAdapter.ViewHolderFive from the row view by id, and
 * clears them again on unbind.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class RecommendAdapter$ViewHolderFive_ViewBinding implements Unbinder {
    private RecommendAdapter.ViewHolderFive target;

    public RecommendAdapter$ViewHolderFive_ViewBinding(RecommendAdapter.ViewHolderFive target, View source) {
        this.target = target;

        // Each lookup must find a view with that id and of type TextView. The quoted field name
        // serves only to describe the failure when it does not.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.item_tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendAdapter.ViewHolderFive target = this.target;
        // A second unbind throws instead of repeating the work, because the first call sets target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference to the holder is dropped first, then its fields are cleared.
        this.target = null;

        target.mTvTitle = null;
        target.mTvCompany = null;
        target.mTvTime = null;
    }
}
