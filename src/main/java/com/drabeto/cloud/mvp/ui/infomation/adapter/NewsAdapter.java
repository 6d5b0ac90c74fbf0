/*
 * Binds NewsEntity.RowsBean rows into item_news cells and opens a detail screen when a row is
 * tapped. convert picks one of three image layouts from the attachment count: no image, one
 * ImageView, or a CustomGridView filled by NewsImgAdapter with two or three columns. The adapter
 * is its own item-click listener, so onItemClick reads the tapped row from getData() and hands it
 * to NewsDetailsActivity under the "NewsData" extra.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;
import com.drabeto.cloud.app.utils.PracticalUtil;
import com.drabeto.cloud.app.view.CustomGridView;
import com.drabeto.cloud.mvp.model.entity.NewsEntity;
import com.drabeto.cloud.mvp.ui.infomation.activity.NewsDetailsActivity;

/**
 * 消息中心
 */

public class NewsAdapter extends BaseQuickAdapter<NewsEntity.RowsBean, BaseViewHolder> implements OnItemClickListener {
    public NewsAdapter() {
        super(R.layout.item_news);
        // Registering this instance here means taps are handled without any outside listener.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewsEntity.RowsBean newsData) {
        TextView title = baseViewHolder.getView(R.id.item_news_title);//标题
        CustomGridView customGridView = baseViewHolder.getView(R.id.item_news_grid_view);//九宫格
        ImageView iv = baseViewHolder.getView(R.id.item_news_img);//单张图片
        // Each branch below sets max lines, ellipsis and both visibilities because holders are
        // reused across rows.
        baseViewHolder.setText(R.id.item_news_time, newsData.getCreateTime());
        title.setText(newsData.getTitle());
        //展示-0张图片
        if (newsData.getAttachments().size() == 0) {
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            customGridView.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
        } else if (newsData.getAttachments().size() == 1) {//展示-1张图片
            // A one-element list holding null is laid out like an empty list, so GlideUtil never
            // receives a null entry.
            if (newsData.getAttachments().get(0) == null) {
                title.setMaxLines(1);
                title.setEllipsize(TextUtils.TruncateAt.END);
                customGridView.setVisibility(View.GONE);
                iv.setVisibility(View.GONE);
            } else {
                // Only a single picture lets the title use two lines; every other case limits it
                // to one.
                title.setMaxLines(2);
                title.setEllipsize(TextUtils.TruncateAt.END);
                customGridView.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
                GlideUtil.loadRectImage(getContext(), newsData.getAttachments().get(0), iv, 5);
            }
        } else if (newsData.getAttachments().size() == 2) {//展示-2张图片
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            customGridView.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            customGridView.setNumColumns(2);
            // The count is passed on so NewsImgAdapter knows which of its two ImageViews to fill;
            // for example size 3 gives three columns and number 3.
            customGridView.setAdapter(new NewsImgAdapter(getContext(), newsData.getAttachments(), 2));
            // Keeps the grid from taking focus away from the surrounding row.
            customGridView.setFocusable(false);
        } else if (newsData.getAttachments().size() >= 3) {//展示-3张图片
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            customGridView.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            customGridView.setNumColumns(3);
            customGridView.setAdapter(new NewsImgAdapter(getContext(), newsData.getAttachments(), 3));
            customGridView.setFocusable(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The detail screen starts only when PracticalUtil.isFastClick() returns true.
        if (PracticalUtil.isFastClick()) {
            Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
            // The cast needs the row object to implement Parcelable at runtime, or it throws
            // ClassCastException.
            intent.putExtra("NewsData", (Parcelable) getData().get(position));
            getContext().startActivity(intent);
        }
    }
}
