/*
 * A whiteboard tool button: an id, a hit rectangle, and one bitmap each for the normal, focused
 * and disabled looks.
 */
package com.gallelor.android.ewb;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A tool button drawn on the whiteboard, with a bitmap per state.
 */
public class IAButton {
    private final int mId;
    /**
     * Held by reference as given, so changing the RectF passed to the constructor moves the hit
     * area too.
     */
    private final RectF mRect;
    private final Bitmap mNormal;
    private final Bitmap mFocus;
    private final Bitmap mDisable;

    public IAButton(int id, RectF rect, Bitmap normal, Bitmap focus, Bitmap disable) {
        mId = id;
        mRect = rect;
        mNormal = normal;
        mFocus = focus;
        mDisable = disable;
    }

    public int getId() {
        return mId;
    }

    public boolean hitPoint(PointF pt) {
        // Left and top edges count as inside, right and bottom edges as outside.
        return mRect.contains(pt.x, pt.y);
    }

    public Bitmap getBitmapNormal() {
        return mNormal;
    }

    public Bitmap getBitmapFocus() {
        return mFocus;
    }

    public Bitmap getBitmapDisable() {
        return mDisable;
    }
}
