/*
 * Lists learning videos. Each row shows a title, creation time, click count and an embedded
 * JzvdStd player set up for the video URL in normal screen mode. The player's poster shows the
 * video's first frame, loaded by Glide. Tapping a row opens LearningDetailsActivity with the whole
 * row as the "LcData" parcelable extra.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.model.entity.LcCenterEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.LearningDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class LearningCenterAdapter extends BaseQuickAdapter<LcCenterEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {

    public LearningCenterAdapter() {
        super(R.layout.item_learning_center);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LcCenterEntity.RowsBean rowsBean) {

        holder.setText(R.id.item_lc_center_title,rowsBean.getTitle());
        holder.setText(R.id.item_lc_center_time,rowsBean.getCreateTime());
        // The count is joined to the suffix "点击", so a read count of 12 shows as "12点击".
        holder.setText(R.id.item_lc_center_read_count,rowsBean.getReadCount()+"点击");

        // The player gets the video URL and an empty title. Glide below fills its poster with
        // frame(0), the frame at time zero. That request caches all data on disk, skips the memory
        // cache, shows ic_default_bg while loading or on error, and center-crops the image.
        JzvdStd item_lc_center_videoplayer = holder.getView(R.id.item_lc_center_videoplayer);
        item_lc_center_videoplayer.setUp(rowsBean.getVideoUrl(),"", JzvdStd.SCREEN_NORMAL);
        // Stores this row's layout position on the player so the player can be matched to its list
        // row.
        item_lc_center_videoplayer.positionInList = holder.getLayoutPosition();
        //获取第一帧图片
        Glide.with(getContext())
                .load(rowsBean.getVideoUrl())
                .apply(new RequestOptions().frame(0).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true).placeholder(R.mipmap.ic_default_bg).error(R.mipmap.ic_default_bg)
                        .centerCrop())
                .into(item_lc_center_videoplayer.posterImageView);
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        Intent intent = new Intent(getContext(), LearningDetailsActivity.class);
        intent.putExtra("LcData",(Parcelable) getData().get(position));
        getContext().startActivity(intent);
    }

}
