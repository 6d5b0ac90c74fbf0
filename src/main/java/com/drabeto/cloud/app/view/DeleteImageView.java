/*
 * An image tile with a delete icon on top. The constructor inflates item_view_del_img into itself
 * and keeps the container, image and icon, so callers can set either image, toggle the icon and
 * attach the delete handler.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.donkingliang.imageselector.view.SquareImageView;
import com.drabeto.cloud.R;

public class DeleteImageView extends RelativeLayout {

    private RelativeLayout mRl;
    private SquareImageView mImg;
    private ImageView mIv_delete;

    public DeleteImageView(Context context) {
        this(context, null);
    }

    public DeleteImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.item_view_del_img, this);
        mRl = view.findViewById(R.id.rl);
        mImg = view.findViewById(R.id.iv_img);
        mIv_delete = view.findViewById(R.id.iv_delete);
    }

    /**
     * Changes the delete icon's drawable, not the main image.
     */
    public void setRightImg(int drawableId){
        mIv_delete.setImageResource(drawableId);
    }

    public void setBgImg(int drawableId){
        mImg.setImageResource(drawableId);
    }

    public void setBgImg(Bitmap bitmap){
        mImg.setImageBitmap(bitmap);
    }

    /**
     * These expose the inner views so callers can load images or add click handling directly.
     */
    public ImageView getImg() {
        return mImg;
    }

    public RelativeLayout getmRl() {
        return mRl;
    }

    public void showDeleteImg() {
        mIv_delete.setVisibility(VISIBLE);
    }

    /**
     * GONE frees the icon's space and stops it getting clicks until showDeleteImg is called.
     */
    public void hideDeleteImg() {
        mIv_delete.setVisibility(GONE);
    }

    /**
     * The listener goes on the icon only, so taps on the image don't trigger it, and a later call
     * replaces the previous listener.
     */
    public void setDeleteListener(OnClickListener listener) {
        mIv_delete.setOnClickListener(listener);
    }
}
