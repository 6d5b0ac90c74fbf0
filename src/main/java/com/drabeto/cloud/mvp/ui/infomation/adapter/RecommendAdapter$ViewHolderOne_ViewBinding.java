/*
 * Assigns the title, time, single image and grid views of RecommendAdapter.ViewHolderOne by id
 * from the row view, and unbind nulls each one.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.CustomGridView;

public class RecommendAdapter$ViewHolderOne_ViewBinding implements Unbinder {
    private RecommendAdapter.ViewHolderOne target;

    public RecommendAdapter$ViewHolderOne_ViewBinding(RecommendAdapter.ViewHolderOne target, View source) {
        this.target = target;

        // Every field must resolve to a view of the stated class, including the CustomGridView.
        // The quoted field name appears only in the error raised for a missing or mistyped view.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_news_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_news_time, "field 'mTvTime'", TextView.class);
        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.item_news_img, "field 'mIvImg'", ImageView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.item_news_grid_view, "field 'mGridView'", CustomGridView.class);
    }

    @Override
    public void unbind() {
        RecommendAdapter.ViewHolderOne target = this.target;
        // Guards against double unbinding: target is set to null before the fields are cleared, so
        // a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvTime = null;
        target.mIvImg = null;
        target.mGridView = null;
    }
}
