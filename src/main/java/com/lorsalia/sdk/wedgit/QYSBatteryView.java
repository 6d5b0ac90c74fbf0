/*
 * Draws a horizontal battery icon with a rounded outline, a fill and a small terminal on the
 * right. The fill is either proportional to a percentage or split into up to five segments for a
 * level. onMeasure caches the size that onDraw uses. setPower and setColor change the state and
 * paint colour, then invalidate to trigger a redraw.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.net.model.BatteryType;
import com.lorsalia.sdk.util.DisplayUtil;

public class QYSBatteryView extends View {

    private int width, height;
    private Paint paint;
    /**
     * After setPower this holds 0 to 100 for PERCENT and 0 to 5 for LEVEL.
     */
    private int mPower = 100;
    private BatteryType mBatteryType = BatteryType.PERCENT;
    private int mColor;
    /**
     * Both spacing values are static, so every instance shares whatever the last attribute-based
     * constructor computed.
     */
    private static float MARGIN;//电池电量边框与电池外框之间的边距
    private static float STROKE_WIDTH;//电池外边框的厚度

    public QYSBatteryView(Context context) {
        super(context);
    }

    public QYSBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Battery);
        mColor = typedArray.getColor(R.styleable.Battery_batteryColor, Color.WHITE);
        mPower = typedArray.getInt(R.styleable.Battery_batteryPower, 100);
        // Before measurement these read 0; onMeasure overwrites them with the real size.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        typedArray.recycle();
        // The inner margin is two thirds and the stroke three fifths of one dp, converted to
        // pixels.
        MARGIN = DisplayUtil.dp2px(context, 1f) * 2 / 3;
        STROKE_WIDTH = DisplayUtil.dp2px(context, 1f) * 3 / 5;
        paint = new Paint();
        paint.setColor(mColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHorizontalBattery(canvas);
    }

    private void drawHorizontalBattery(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // The outline inset equals the stroke width, and the MARGIN value also serves as the width
        // of the terminal.
        float borderMargin = STROKE_WIDTH;
        float powerPercentHeight = MARGIN;

        //绘制电池外框
        paint.setStrokeWidth(borderMargin);
        // The outline's right edge stops MARGIN short of the view edge, leaving room for the
        // terminal drawn last.
        RectF rectF = new RectF(borderMargin, borderMargin, width - powerPercentHeight, height - borderMargin);
        canvas.drawRoundRect(rectF, 1.85f, 1.85f, paint);

        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        if (mBatteryType == BatteryType.PERCENT) {
            // With width 60, stroke 2 and margin 3, the inner width is 60-4-3-6 = 47, so 50
            // percent fills 23.5 px.
            float startX = (width - borderMargin * 2 - powerPercentHeight - MARGIN * 2) * mPower / 100;
            //绘制电池内芯
            RectF rectPower = new RectF(borderMargin + MARGIN, borderMargin + MARGIN,
                    startX + borderMargin + MARGIN, height - borderMargin - MARGIN);
            canvas.drawRect(rectPower, paint);
        } else {
            int levelCount = 5;
            int levelMargin = 2;
            // Two outer margins and four gaps are removed before dividing by five; with width 60,
            // stroke 2 and margin 3, this gives (60-4-3-6-12)/5 = 7 px per segment.
            float levelWidth = (width - borderMargin * 2 - powerPercentHeight - levelMargin * MARGIN - (levelCount - 1) * MARGIN) / levelCount;
            if (mPower > 0) {
                for (int i = 1; i <= mPower; i++) {
                    // Segment i starts after i margins, leaving one MARGIN gap between segments:
                    // i=1 spans 5 to 12 and i=2 spans 15 to 22 in the example above.
                    RectF mRect = new RectF(borderMargin + levelWidth * (i - 1) + MARGIN * i, borderMargin + MARGIN,
                            borderMargin + levelWidth * i + i * MARGIN, height - borderMargin - MARGIN
                    );
                    canvas.drawRect(mRect, paint);
                }
            }
        }
        //绘制电池头
        RectF rectTop = new RectF(width - powerPercentHeight, height * 0.3636f, width, height * 0.6364f);
        canvas.drawRoundRect(rectTop, 0.5f, 0.5f, paint);
    }

    public void setPower(int power, int color, BatteryType batteryType) {
        mBatteryType = batteryType;
        mPower = power;
        // Values are clamped to 0 to 100, then LEVEL is capped at 5, so -3 becomes 0 and level 7
        // becomes 5.
        if (power < 0) {
            mPower = 0;
        } else if (power > 100) {
            mPower = 100;
        }
        if (mPower > 5 && batteryType == BatteryType.LEVEL) {
            mPower = 5;
        }
        // paint is still null here when the one-argument constructor was used.
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(color);
        invalidate();
    }

    /**
     * A later setPower call replaces this colour with its own colour argument.
     */
    public void setColor(int color) {
        mColor = color;
        if (paint == null) {
            paint = new Paint();
        }
        paint.setColor(mColor);
        invalidate();
    }
}
