/*
 * Holds fixed dialog settings: centered gravity, the BaseDialog style and a 0.85 width ratio. With
 * no setters, every instance, including those from normalDialogOptions(), keeps these values.
 */
package com.lorsalia.sdk.wedgit.dialog;

import android.view.Gravity;

import com.lorsalia.sdk.R;

public class QYSDialogOptions {

    private int gravity = Gravity.CENTER;
    private int style = R.style.BaseDialog;
    private float widthRatio = 0.85f;

    public static QYSDialogOptions normalDialogOptions() {
        return new QYSDialogOptions();
    }

    public int getGravity() {
        return gravity;
    }

    public int getStyle() {
        return style;
    }

    public float getWidthRatio() {
        return widthRatio;
    }
}
