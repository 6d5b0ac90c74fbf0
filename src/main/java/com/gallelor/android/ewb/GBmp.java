/*
 * A pasted bitmap object whose two points are the top-left and bottom-right corners of the scaled
 * image. draw stretches the bitmap into the rectangle those points span.
 */
package com.gallelor.android.ewb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * 图片图元: a pasted bitmap
 */
public class GBmp extends Graph {
    private Bitmap mBitmap;

    public GBmp() {
        setType(12);
    }

    /** places src with its top left at ptOut (scaled by scaleX/scaleY when given) */
    public boolean pasteBmp(Bitmap src, Point ptOut, float scaleX, float scaleY, RectF clip, boolean keep) {
        if (src == null) {
            return false;
        }
        mBitmap = src;
        // A scale of 0 or less counts as 1. Example: a 100 x 50 bitmap at (10,20) with scaleX 2
        // and scaleY 0 spans (10,20) to (210,70).
        float w = src.getWidth() * (scaleX > 0 ? scaleX : 1f);
        float h = src.getHeight() * (scaleY > 0 ? scaleY : 1f);
        points.clear();
        points.add(new PointF(ptOut.x, ptOut.y));
        points.add(new PointF(ptOut.x + w, ptOut.y + h));
        return true;
    }

    public void draw(Canvas canvas) {
        if (mBitmap != null && points.size() > 1) {
            canvas.drawBitmap(mBitmap, null, getRect(), null);
        }
        super.draw(canvas);
    }
}
