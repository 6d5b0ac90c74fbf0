/*
 * Drawable that paints its normal bitmap content first. If setBitmap has supplied a bitmap, it
 * then draws that bitmap on top at the top-left corner with the same paint.
 */
package com.drabeto.cloud.app.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public class UrlBitmap  extends BitmapDrawable {
    private Bitmap mBitmap;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if(mBitmap!=null){
            canvas.drawBitmap( mBitmap , 0, 0, getPaint());
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }
}
