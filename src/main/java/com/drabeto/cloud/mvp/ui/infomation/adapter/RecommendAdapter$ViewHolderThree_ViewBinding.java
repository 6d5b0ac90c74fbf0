/*
 * Binds the title, time and read-count TextViews and the JzvdStd player of
 * RecommendAdapter.ViewHolderThree from the row view by id, and unbind clears the four fields
 * again.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.drabeto.cloud.R;

public class RecommendAdapter$ViewHolderThree_ViewBinding implements Unbinder {
    private RecommendAdapter.ViewHolderThree target;

    public RecommendAdapter$ViewHolderThree_ViewBinding(RecommendAdapter.ViewHolderThree target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_lc_center_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_lc_center_time, "field 'mTvTime'", TextView.class);
        target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.item_lc_center_read_count, "field 'mTvReadCount'", TextView.class);
        // The player must be a JzvdStd, because onBindViewHolder calls setUp on it and reads its
        // posterImageView.
        target.mJzvdStd = Utils.findRequiredViewAsType(source, R.id.item_lc_center_videoplayer, "field 'mJzvdStd'", JzvdStd.class);
    }

    @Override
    public void unbind() {
        RecommendAdapter.ViewHolderThree target = this.target;
        // Once target is null the binding is spent, so a repeated unbind throws
        // IllegalStateException rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvReadCount = null;
        target.mJzvdStd = null;
    }
}
