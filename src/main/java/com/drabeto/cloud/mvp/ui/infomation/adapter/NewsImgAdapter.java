/*
 * Feeds a news row's image strings into a grid, inflating one item_news_img cell per string. The
 * number given at construction picks which of the layout's two ImageViews shows the picture: the
 * second for 3, the first for 2. NewsAdapter builds one of these for each row with two or three
 * attachments.
 */
package com.drabeto.cloud.mvp.ui.infomation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.utils.GlideUtil;

import java.util.List;

public class NewsImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;
    /**
     * Only 2 and 3 are acted on in getView; any other value inflates the cell but loads nothing.
     */
    private int number;

    /**
     * @param context context
     * @param files   files
     * @param number  2加载2张，3加载3张图片
     */
    public NewsImgAdapter(Context context, List<String> files, int number) {
        this.mList = files;
        this.mContext = context;
        this.number = number;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids hold only while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call; the passed-in view is not reused.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_news_img, viewGroup, false);
        ImageView imgIv = view.findViewById(R.id.item_news_img_iv);
        ImageView imgIv2 = view.findViewById(R.id.item_news_img_iv2);
        if (number == 3) {
            imgIv.setVisibility(View.GONE);
            imgIv2.setVisibility(View.VISIBLE);
            GlideUtil.loadRectImage(mContext, mList.get(i), imgIv2, 5);
        } else if (number == 2) {
            imgIv.setVisibility(View.VISIBLE);
            imgIv2.setVisibility(View.GONE);
            GlideUtil.loadRectImage(mContext, mList.get(i), imgIv, 5);
        }
        return view;
    }
}
