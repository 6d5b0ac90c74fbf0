/*
 * Shows each WorkSystem as a tile with its icon, loaded by Glide, and its label.
 */
package com.drabeto.cloud.mvp.ui.work.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.work.WorkSystem;

public class WorkDetailAdapter extends BaseQuickAdapter<WorkSystem, BaseViewHolder> {

    public WorkDetailAdapter() {
        super(R.layout.item_fun_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkSystem item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        TextView tv_title = helper.getView(R.id.tv_title);
        // centerCrop fills the tile, and dontAnimate avoids a fade when recycled rows reload their
        // icon.
        Glide.with(getContext())
                .load(item.getIcon())
                .centerCrop()
                .dontAnimate()
                .into(iv_pic);
        tv_title.setText(item.getLabel());

    }
}
