/*
 * Shows detail-page image strings, one per item_news_details_img cell, each loaded through
 * GlideUtil.loadRectImage into item_details_img_iv.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;

/**
 * 消息-详情图片适配器
 */
public class NewsDetailsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener{

    /**
     * Every item shares one layout; the strings come from the base adapter's data list, set by the
     * caller.
     */
    public NewsDetailsImgAdapter() {
        super(R.layout.item_news_details_img);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String model) {
        ImageView img = baseViewHolder.getView(R.id.item_details_img_iv);
        // Each string goes straight to GlideUtil with no null or empty check.
        GlideUtil.loadRectImage(getContext(), model, img,5);
    }
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

    }
}
