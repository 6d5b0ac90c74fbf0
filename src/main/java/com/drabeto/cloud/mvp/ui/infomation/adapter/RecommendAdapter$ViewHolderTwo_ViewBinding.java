/*
 * Fills the four TextView fields of RecommendAdapter.ViewHolderTwo, which show a recruitment
 * record's name, salary, address and synopsis, by id, and clears them on unbind.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class RecommendAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
    private RecommendAdapter.ViewHolderTwo target;

    public RecommendAdapter$ViewHolderTwo_ViewBinding(RecommendAdapter.ViewHolderTwo target, View source) {
        this.target = target;

        // Each id must resolve to a TextView inside item_job_offers. The quoted field name is used
        // only to word the error raised when a view is absent or of another type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_job_offers_name, "field 'mTvName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.item_job_offers_money, "field 'mTvMoney'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.item_job_offers_area, "field 'mTvArea'", TextView.class);
        target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.item_job_offers_introduction, "field 'mTvIntroduction'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendAdapter.ViewHolderTwo target = this.target;
        // The null check makes unbind a one-time call: after target is cleared, any further call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvMoney = null;
        target.mTvArea = null;
        target.mTvIntroduction = null;
    }
}
