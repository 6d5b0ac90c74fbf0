/*
 * Draws a filled bar whose width is the progress share of the view width. Every progress change
 * first cancels any running animation, so only the latest request moves the bar or ends in a
 * listener call; detaching from the window cancels too.
 */
package com.drabeto.cloud.app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Thin horizontal page-load bar (0-100). setCurProgress moves it to a value over a duration and
 * then calls the listener; setNormalProgress sets it at once.
 */
public class HProgressBarLoading extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept within 0-100 by clamp; read by onDraw.
     */
    private int curProgress;
    private ValueAnimator animator;

    public interface OnEndListener {
        void onEnd();
    }

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#1389FF"));
        paint.setStyle(Paint.Style.FILL);
    }

    public int getCurProgress() {
        return curProgress;
    }

    public void setNormalProgress(int progress) {
        cancelAnimator();
        curProgress = clamp(progress);
        invalidate();
    }

    public void setCurProgress(int progress, long duration, final OnEndListener listener) {
        cancelAnimator();
        final int target = clamp(progress);
        // Starts from the bar's present value, so a request during a run continues from where the
        // cancelled one stopped.
        animator = ValueAnimator.ofInt(curProgress, target);
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            curProgress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Per-run flag: a cancel is followed by onAnimationEnd, and this skips the snap and
            // the listener for a cancelled run.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Snaps to the exact target in case the last frame did not land on it.
                curProgress = target;
                invalidate();
                if (listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private static int clamp(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        return Math.max(0, Math.min(MAX, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Float division, so 37 on a 300px view gives 111px.
        float right = getWidth() * curProgress / (float) MAX;
        canvas.drawRect(0, 0, right, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a running animation so it no longer touches the detached view or later calls the
        // listener.
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}
