/*
 * Builds a vertical stack of a drawn puzzle area, a hint line and a slider with range 0-1000.
 * Slider progress moves the piece as a fraction of the free width; releasing the slider runs
 * check, which compares the piece with the gap. A pass locks the slider and notifies the listener
 * once; a miss resets the slider and moves the gap. Both positions live in PuzzleView as
 * fractions, so they scale with its size.
 */
package com.drabeto.cloud.app.view.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

/**
 * Slider check: a picture with a gap at a random place and a piece that follows the slider.
 * Letting go with the piece over the gap (within a few pixels) passes and calls the success
 * listener; otherwise the piece goes back and a new gap is drawn.
 */
public class Captcha extends LinearLayout {
    /**
     * Slider resolution; progress divided by this gives the 0-1 piece fraction.
     */
    private static final int MAX = 1000;
    private final PuzzleView puzzleView;
    private final SeekBar seekBar;
    private final TextView tvHint;
    private final Random random = new Random();
    private SuccessListener successListener;
    /**
     * Once true, check keeps returning true without notifying again until reset clears it.
     */
    private boolean passed;

    public interface SuccessListener {
        void success();
    }

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        puzzleView = new PuzzleView(context);
        // Height 0 with weight 1: the puzzle fills whatever height the hint and slider leave.
        addView(puzzleView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tvHint = new TextView(context);
        tvHint.setText("向右拖动滑块完成拼图");
        tvHint.setTextColor(Color.parseColor("#999999"));
        tvHint.setPadding(0, Utils.dp2px(context, 8), 0, 0);
        addView(tvHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dp2px(context, 40)));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Fires for changes made in code too, so setProgress(0) in reset and check also
                // moves the piece back.
                puzzleView.setPieceFraction(progress / (float) MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                check();
            }
        });
        puzzleView.newGap(random.nextFloat());
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    /**
     * Puts the piece back; with a new gap when newPicture is true.
     */
    public void reset(boolean newPicture) {
        passed = false;
        seekBar.setEnabled(true);
        seekBar.setProgress(0);
        tvHint.setText("向右拖动滑块完成拼图");
        if (newPicture) {
            puzzleView.newGap(random.nextFloat());
        }
    }

    /**
     * Whether letting go at the current slider place passes.
     */
    public boolean check() {
        if (passed) {
            return true;
        }
        // Matching is measured in pixels at the current view size.
        if (puzzleView.isMatched()) {
            passed = true;
            seekBar.setEnabled(false);
            tvHint.setText("验证通过");
            if (successListener != null) {
                successListener.success();
            }
            return true;
        }
        tvHint.setText("验证失败，请重试");
        seekBar.setProgress(0);
        // A miss always draws a fresh gap, so the same position cannot be retried.
        puzzleView.newGap(random.nextFloat());
        return false;
    }

    static class PuzzleView extends View {
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float gapFraction;
        private float pieceFraction;

        PuzzleView(Context context) {
            super(context);
            gapPaint.setColor(Color.parseColor("#99000000"));
            piecePaint.setColor(Color.parseColor("#1389FF"));
        }

        void newGap(float random) {
            // Maps 0-1 to 0.3-0.9, keeping the gap clear of the start; e.g. 0.5 gives 0.6.
            gapFraction = 0.3f + random * 0.6f;
            invalidate();
        }

        void setPieceFraction(float fraction) {
            pieceFraction = fraction;
            invalidate();
        }

        private float pieceSize() {
            // A quarter of the shorter side, at least 1 so a zero-sized view still gives a
            // positive size.
            return Math.max(1, Math.min(getWidth(), getHeight()) / 4f);
        }

        private float leftFor(float fraction) {
            // Fraction 0 puts the left edge at 0 and fraction 1 puts the right edge at the view's
            // right; e.g. width 400, size 50: fraction 0.6 gives 210.
            return fraction * (getWidth() - pieceSize());
        }

        boolean isMatched() {
            // At least 6px, more for big pieces; e.g. size 80 gives 10, and the two left edges
            // must differ by at most that.
            float tolerance = Math.max(6, pieceSize() / 8f);
            return Math.abs(leftFor(pieceFraction) - leftFor(gapFraction)) <= tolerance;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            // The gradient shader is rebuilt on each draw so it follows the current size.
            bgPaint.setShader(new LinearGradient(0, 0, w, h, Color.parseColor("#8EC5FC"),
                    Color.parseColor("#E0C3FC"), Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, bgPaint);
            float size = pieceSize();
            float top = (h - size) / 2f;
            float gapLeft = leftFor(gapFraction);
            canvas.drawRoundRect(new RectF(gapLeft, top, gapLeft + size, top + size), 6, 6, gapPaint);
            float pieceLeft = leftFor(pieceFraction);
            canvas.drawRoundRect(new RectF(pieceLeft, top, pieceLeft + size, top + size), 6, 6, piecePaint);
        }
    }
}
