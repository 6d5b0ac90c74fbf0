/*
 * Wraps a PopupWindow that is configured through the nested Builder. The Builder collects the
 * layout id, size, outside-dismiss flag and animation style. builder() hands them to the private
 * constructor, which inflates the content and creates the window once. Callers then fetch child
 * views with getItemView, show the popup with showBottom and close it with dismiss.
 */
package com.drabeto.cloud.mvp.ui.meeting.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout, shown at the bottom of the screen.
 */
public class CustomPopupWindow {
    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final Context mContext;

    private CustomPopupWindow(Builder builder) {
        mContext = builder.context;
        // Inflated with no parent, so the popup's size comes from the builder's width and height
        // (WRAP_CONTENT unless set), not the layout root; setContentView must be called before
        // builder().
        mContentView = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(mContentView, builder.width, builder.height, true);
        // Zero means no style was set, and the window keeps its default animation.
        if (builder.animStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animStyle);
        }
        mPopupWindow.setOutsideTouchable(builder.outSideCancel);
        // This overrides the focusable=true passed to the constructor. With outSideCancel false,
        // the popup neither takes focus nor closes on outside touches.
        mPopupWindow.setFocusable(builder.outSideCancel);
        // A transparent background drawable is set so that outside touches can dismiss the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public View getItemView(int id) {
        return mContentView.findViewById(id);
    }

    /** shows the popup at the bottom of the window of the activity that shows layout parentLayout */
    public void showBottom(int parentLayout) {
        View parent = mContext instanceof Activity
                ? ((Activity) mContext).getWindow().getDecorView()
                : LayoutInflater.from(mContext).inflate(parentLayout, null);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        // The isShowing guard makes dismiss do nothing on a popup that is already hidden.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private int contentViewId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outSideCancel;
        private int animStyle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.contentViewId = layoutId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setOutSideCancel(boolean cancel) {
            this.outSideCancel = cancel;
            return this;
        }

        public Builder setAnimationStyle(int style) {
            this.animStyle = style;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
