/*
 * Adapter for a list of picked image URLs with two modes set by flag. When flag is false it is
 * editable: one extra cell after the images is the add tile, and each image has a delete control
 * that reports its position through OnDeleteOnClickListener. When flag is true it is display-only
 * and shows just the images. The list is kept by reference, so changes the owner makes to it
 * appear after notifyDataSetChanged.
 */
package com.drabeto.cloud.mvp.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.DeleteImageView;

import java.util.ArrayList;

/**
 * 选择图片适配器
 */
public class SelectImgAdapter extends BaseAdapter {

    private ArrayList<String> mList ;
    private Context mContext;
    private OnDeleteOnClickListener onDeleteOnClickListener;
    /**
     * true means display-only. false adds the add tile and the delete controls.
     */
    private boolean flag;

    public SelectImgAdapter(Context mContext, ArrayList<String> mList, OnDeleteOnClickListener onDeleteOnClickListener , boolean flag) {
        this.mList = mList;
        this.mContext = mContext;
        this.onDeleteOnClickListener = onDeleteOnClickListener;
        this.flag = flag;
    }
    @Override
    public int getCount() {
        if (flag){
            return mList.size();
        }
        // Example: 3 images with flag false give 4 cells, and position 3 is the add tile.
        return mList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call, and convertView is never reused.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_select_img, parent, false);
        final DeleteImageView ivImg = inflate.findViewById(R.id.item_select_iv_img);

        if (!flag){
            // Positions below mList.size() are images. The one position equal to the size is the
            // add tile.
            if (position<mList.size()){
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
                ImageLoader imageLoader = appComponent.imageLoader();
                // The editable path also asks the loader to clear the disk cache, which the
                // display-only path does not.
                imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(mList.get(position)).imageView(ivImg.getImg()).imageRadius(5).cacheStrategy(0).isCrossFade(true).isClearDiskCache(true).build());
            }else{
                // 添加图片的布局
                ivImg.getmRl().setBackground(mContext.getDrawable(R.color.colorGreyEA));
                ivImg.setBgImg(R.mipmap.ic_add_blue);
                ivImg.hideDeleteImg();
            }
            // The listener is also attached on the add tile, where hideDeleteImg has already
            // hidden the delete image.
            ivImg.setDeleteListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only reports the position. This adapter never removes anything from mList
                    // itself.
                    onDeleteOnClickListener.onDeleteImgClick(position);
                }
            });
        }else{
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
            ImageLoader imageLoader = appComponent.imageLoader();
            // No delete handling is set up in this mode.
            imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(mList.get(position)).imageView(ivImg.getImg()).imageRadius(5).cacheStrategy(0).isCrossFade(true).build());
            ivImg.hideDeleteImg();
            // Clears any click listener on the image view in display-only mode.
            ivImg.setOnClickListener(null);
        }

        return inflate;
    }

    public interface OnDeleteOnClickListener{
        void onDeleteImgClick(int position);
    }
}
