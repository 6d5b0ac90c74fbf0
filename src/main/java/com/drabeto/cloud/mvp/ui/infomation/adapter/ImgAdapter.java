/*
 * Shows a list of image URL strings, loading each one into its row's ImageView through GlideUtil.
 * The adapter registers itself as its own item click listener.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;

import org.jetbrains.annotations.NotNull;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements OnItemClickListener {


    public ImgAdapter() {
        super(R.layout.item_img);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        // The URL comes from the adapter's data at the holder's adapter position rather than from
        // the item parameter.
        ImageView item_iv_img = helper.getView(R.id.item_iv_img);
        GlideUtil.loadImage(getContext(),getData().get(helper.getAdapterPosition()),item_iv_img);
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {

    }
}
