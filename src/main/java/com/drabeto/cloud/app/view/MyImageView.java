/*
 * Compound view that inflates the item_view_img layout into itself. It keeps handles to the
 * layout's RelativeLayout and SquareImageView, so callers can set the image from a resource or a
 * bitmap, or reach either view directly.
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

public class MyImageView extends RelativeLayout {
    private RelativeLayout mRl;
    private SquareImageView mImg;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout to this view and returns this
        // view, so the lookups below search the inflated children.
        View view = inflater.inflate(R.layout.item_view_img, MyImageView.this);
        mRl = (RelativeLayout) view.findViewById(R.id.rl);
        // The casts require rl and iv_img in that layout to be a RelativeLayout and a
        // SquareImageView.
        mImg = (SquareImageView) view.findViewById(R.id.iv_img);
    }

    public void setBgImg(int resId) {
        mImg.setImageResource(resId);
    }

    public void setBgImg(Bitmap bitmap) {
        mImg.setImageBitmap(bitmap);
    }

    public ImageView getImg() {
        return mImg;
    }

    public RelativeLayout getmRl() {
        return mRl;
    }
}
