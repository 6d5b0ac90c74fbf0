/*
 * Draws a fixed-size pill-shaped progress bar with centred text, rebuilding the whole picture as a
 * new bitmap on every draw. setProgress, setText and setBtnClickable only update shared fields
 * (fill width, text, colours) and call invalidate. The next onDraw then runs createImage, which
 * paints the progress rectangle, composites the rounded background over it and writes the text on
 * top. The bitmap size is set once in init to 60dp by 3dp, whatever size the layout gives the
 * view.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lorsalia.sdk.util.DisplayUtil;

/**
 * 带进度的button，采用view自绘
 */
public class QYSProgressImageView extends View {

    /**
     * Shared by the steps of createImage; each step calls reset first so no colour or transfer
     * mode leaks into the next step.
     */
    private Paint  mPaint;          //画笔
    private int    mWidth;          //宽度
    private int    mHeight;         //高度

    /**
     * Fill width in pixels, set only by setProgress: 0 for 0%, mWidth for 100%.
     */
    private int currentWidth = 0;   //当前进度宽度
    private String normalColor = "#f2f2f2";    //正常状态背景色
    private String progressColor = "#00a0e9";  //进度条背景颜色

    private String currentText = ""; //当前进度文字信息
    private String mTextColor = "#FFFFFF"; //文字颜色
    private int mTextSize = 41;

    public QYSProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QYSProgressImageView(Context context) {
        this(context, null, 0);

    }

    public QYSProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint();
        // These sizes fix the bitmap dimensions; onDraw draws at (0,0) and does not scale to the
        // measured view size.
        mWidth = DisplayUtil.dp2px(getContext(), 60);
        mHeight = DisplayUtil.dp2px(getContext(), 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both createImage and createBgImage allocate a new bitmap, so every redraw builds two
        // bitmaps.
        canvas.drawBitmap(createImage(), 0, 0, null);
    }

    private Bitmap createImage() {
        // 1、创建目标位图
        Bitmap finalBmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBmp);

        // 2、创建遮罩图形
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor(progressColor));
        // The progress rectangle is drawn first so it becomes the destination for the DST_ATOP
        // composite below.
        canvas.drawRect(0, 0, currentWidth, mHeight, mPaint);

        // 3、取bmpTo与bmpFrom的中间
        mPaint.reset();
        mPaint.setAntiAlias(true);
        // DST_ATOP keeps progress pixels only where the background pill is opaque and shows the
        // background elsewhere, so the fill takes the pill's rounded ends.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawBitmap(createBgImage(), 0, 0, mPaint);

        // 4、添加文字
        mPaint.reset();
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor(mTextColor));
        mPaint.setTextSize(mTextSize);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetrics = mPaint.getFontMetricsInt();
        //文字Rect
        Rect targetRect = new Rect(0, 0, mWidth, mHeight);
        // FontMetrics top is negative and bottom positive, so this centres the glyph box
        // vertically; e.g. height 9, top -44, bottom 12 gives (9 - 12 + 44) / 2 = 20.
        int baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        // 水平居中绘制文字
        canvas.drawText(currentText, targetRect.centerX(), baseline, mPaint);

        return finalBmp;
    }

    /**
     * 创建背景图形
     */
    private Bitmap createBgImage(){
        // 1、创建目标位图
        Bitmap finalBmp = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBmp);

        // 2、创建遮罩图形
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(normalColor));

        // The rectangle is inset by half the height on each side, and circles of radius mHeight/2
        // on both ends form the round caps; e.g. width 180, height 9 gives a rect from 4 to 176
        // and radius 4 by integer division.
        Rect targetRect = new Rect(mHeight/2, 0, mWidth-mHeight/2, mHeight);
        canvas.drawCircle(targetRect.left, (targetRect.top+targetRect.bottom)/2, (targetRect.bottom-targetRect.top)/2, paint);
        canvas.drawCircle(targetRect.right, (targetRect.top+targetRect.bottom)/2, (targetRect.bottom-targetRect.top)/2, paint);
        canvas.drawRect(targetRect, paint);

        return finalBmp;
    }

    /**
     * 设置进度条进度
     * @param mProgress
     */
    public void setProgress(int mProgress) {
        // Integer maths, multiplying before dividing: progress 50 with width 180 gives 90. The
        // value is not clamped; the bitmap bounds limit what can show.
        currentWidth = mWidth * mProgress / 100;
        invalidate();
    }

    /**
     * 设置进度条文字
     * @param targetStr
     */
    public void setText(String targetStr){
        currentText = targetStr;
        invalidate();
    }

    /**
     * 设置bt按钮是否可点击
     * @param clickable
     */
    public void setBtnClickable(boolean clickable){

        // Only the background and text colours change; setEnabled updates the view state, and
        // invalidate redraws with the new colours.
        if(clickable){
            normalColor = "#418ad3";
            mTextColor = "#ffffff";
        }else{
            normalColor = "#f2f2f2";
            mTextColor = "#cecece";
        }
        setEnabled(clickable);
        invalidate();
    }
}
