/*
 * Draws a disc filled with the given colour and the text centred on it in white, sized to the
 * bounds at every draw. Instances come only from builder().build, and round() changes nothing.
 * Alpha and colour filter reach only the disc's paint, not the text.
 */
package cn.com.lanrator.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A round avatar: a letter on a coloured disc.
 */
public class TextDrawable extends Drawable {
    private final String mText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(String text, int color) {
        mText = text == null ? "" : text;
        mPaint.setColor(color);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static IBuilder builder() {
        return new IBuilder();
    }

    public static class IBuilder {
        public IBuilder round() {
            return this;
        }

        public TextDrawable build(String text, int color) {
            return new TextDrawable(text, color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // The disc fits the shorter side: bounds of 100x60 give radius 30 around the centre.
        float radius = Math.min(r.width(), r.height()) / 2f;
        canvas.drawCircle(r.centerX(), r.centerY(), radius, mPaint);
        // Text size follows the disc, so radius 30 gives 30 px text.
        mTextPaint.setTextSize(radius);
        // Ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline down by half the glyph height and centres the text vertically.
        canvas.drawText(mText, r.centerX(), r.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
