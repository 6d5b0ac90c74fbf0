/*
 * Looks up the logo ImageView and the two TextViews of RecommendAdapter.ViewHolderFour in the row
 * view and assigns them, and unbind sets all three back to null.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class RecommendAdapter$ViewHolderFour_ViewBinding implements Unbinder {
    private RecommendAdapter.ViewHolderFour target;

    public RecommendAdapter$ViewHolderFour_ViewBinding(RecommendAdapter.ViewHolderFour target, View source) {
        this.target = target;

        // The logo must be an ImageView and the other two TextViews. A missing id or the wrong
        // view type makes the lookup fail and names the field in its message.
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.item_corporate_info_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_corporate_info_name, "field 'mTvName'", TextView.class);
        target.mTvSynopsis = Utils.findRequiredViewAsType(source, R.id.item_corporate_info_synopsis, "field 'mTvSynopsis'", TextView.class);
    }

    @Override
    public void unbind() {
        RecommendAdapter.ViewHolderFour target = this.target;
        // The null target marks a binding already cleared, so calling unbind twice throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLogo = null;
        target.mTvName = null;
        target.mTvSynopsis = null;
    }
}
