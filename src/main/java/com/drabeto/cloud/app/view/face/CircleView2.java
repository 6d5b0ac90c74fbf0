/*
 * Draws a ring with a stroke of borderWidth, centred vertically in a view that may be taller than
 * it is wide. setBorderWidth sets the stroke and sizes the view. onDraw builds the ring's bounds
 * once and then redraws the full circle with the accent-coloured paint.
 */
package com.drabeto.cloud.app.view.face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.drabeto.cloud.R;

/**
 * Des:
 * <p> 使用View.onDraw画圆形
 */
public class CircleView2 extends View {
    private Paint paint;
    private int borderWidth;

    public CircleView2(Context context) {
        super(context);
        init();
    }

    public CircleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 外部调用 设置外环宽度
     */
    public void setBorderWidth(int radius,int  width){
        borderWidth = width;
        // radius is used directly as the view's width; the height adds room for the border above
        // and below.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(radius, radius + width*2);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        this.setLayoutParams(layoutParams);
    }

    private void init(){
        this.setBackgroundColor(Color.TRANSPARENT);
        int colorAccent = getResources().getColor(R.color.colorAccent);
        paint = new Paint();
        paint.setColor(colorAccent);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setDither(true); //抖动

    }

    private RectF rectF;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a nonzero border is set.
        if (borderWidth != 0){
            paint.setStrokeWidth(borderWidth);
            //XY起始位置，与Stroke和视图高度有关
            int startX = borderWidth/2;
            // Inset by half the stroke so the ring stays inside the view: width 300, height 310,
            // border 5 give 2, 7, 298, 303.
            int startY = (this.getHeight() - this.getWidth())/2 + borderWidth/2;

            int stopX = this.getWidth() - borderWidth/2;
            int stopY = (this.getHeight() - this.getWidth())/2 + this.getWidth() - borderWidth/2;

            // Bounds are built on the first draw and reused, so they keep the size the view had
            // then.
            if (rectF == null){
                rectF = new RectF(startX,startY,stopX,stopY);
            }
            canvas.drawArc(rectF, 0,360,false,paint);
        }
    }
}
