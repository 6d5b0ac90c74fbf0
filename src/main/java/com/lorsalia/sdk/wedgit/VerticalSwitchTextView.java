/*
 * Cycles a TextView through a list of lines by reposting one Runnable on the view every idle
 * interval, in milliseconds, taken from the idleDuaration attribute or 3000 by default.
 */
package com.lorsalia.sdk.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorsalia.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one line of a list at a time and moves to the next after the idle time.
 */
public class VerticalSwitchTextView extends AppCompatTextView {

    private final List<String> mLines = new ArrayList<>();
    private int mIndex;
    private int mIdleDuration = 3000;

    private final Runnable mSwitcher = new Runnable() {
        @Override
        public void run() {
            if (mLines.isEmpty()) {
                return;
            }
            // Wraps to the start after the last line: with three lines the index runs 1, 2, 0, 1.
            mIndex = (mIndex + 1) % mLines.size();
            setText(mLines.get(mIndex));
            postDelayed(this, mIdleDuration);
        }
    };

    public VerticalSwitchTextView(Context context) {
        this(context, null);
    }

    public VerticalSwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSwitchTextView);
            mIdleDuration = a.getInt(R.styleable.VerticalSwitchTextView_idleDuaration, mIdleDuration);
            a.recycle();
        }
    }

    public void setTextContent(List<String> lines) {
        // Cancels any pending switch first, so repeated calls never run two cycles at once.
        removeCallbacks(mSwitcher);
        mLines.clear();
        if (lines != null) {
            mLines.addAll(lines);
        }
        mIndex = 0;
        setText(mLines.isEmpty() ? "" : mLines.get(0));
        // A single line or an empty list is shown statically and nothing is scheduled.
        if (mLines.size() > 1) {
            postDelayed(mSwitcher, mIdleDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable reposting after the view leaves the window; the cycle restarts only
        // on the next setTextContent call.
        removeCallbacks(mSwitcher);
        super.onDetachedFromWindow();
    }
}
