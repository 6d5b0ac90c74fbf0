/*
 * Drives a TextSwitcher with a main-thread Handler loop: startAutoScroll posts the next runnable,
 * which shows the following text and reposts itself after textStillTime until stopAutoScroll or
 * detaching removes it. makeView builds the two child TextViews from the size, padding and colour
 * fields, so those must be set before the factory first runs. setAnimTime supplies the slide and
 * fade.
 */
package com.drabeto.cloud.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice board: shows the texts of setTextList one after the other, each scrolling up
 * into view and staying for the still time.
 */
public class VerticalTextview extends TextSwitcher implements TextSwitcher.ViewFactory {
    private float mTextSize = 14;
    private int mPadding = 5;
    private int textColor = 0xFF000000;
    private long textStillTime = 3000;
    private long animTime = 300;
    private final List<String> textList = new ArrayList<>();
    private int currentId = -1;
    private boolean isScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                // Wraps around; with three texts, currentId runs -1, 0, 1, 2, 0.
                currentId = (currentId + 1) % textList.size();
                setText(textList.get(currentId));
            }
            // Reposts even when the list is empty, so texts set later start appearing without a
            // restart.
            handler.postDelayed(this, textStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Text size in sp, padding in px, colour; call before the first text is shown.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        // ViewSwitcher takes only two children, so the factory is installed once; later style
        // changes do not reach views already built.
        if (getChildCount() == 0) {
            setFactory(this);
        }
    }

    public void setAnimTime(long animDuration) {
        this.animTime = animDuration;
        if (getChildCount() == 0) {
            setFactory(this);
        }
        AnimationSet in = new AnimationSet(true);
        // Offsets are in pixels: the new text rises from 100 px below while fading in, and the old
        // one leaves 100 px upward while fading out.
        in.addAnimation(new TranslateAnimation(0, 0, 100, 0));
        in.addAnimation(new AlphaAnimation(0f, 1f));
        in.setDuration(animDuration);
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new TranslateAnimation(0, 0, 0, -100));
        out.addAnimation(new AlphaAnimation(1f, 0f));
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextStillTime(long time) {
        this.textStillTime = time;
    }

    public void setTextList(List<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // The next tick shows the first text again.
        currentId = -1;
    }

    public void startAutoScroll() {
        if (getChildCount() == 0) {
            setFactory(this);
        }
        // Dropping a pending run keeps repeated starts from running two loops at once; the post
        // shows a text without waiting out the still time.
        handler.removeCallbacks(next);
        isScroll = true;
        handler.post(next);
    }

    public void stopAutoScroll() {
        isScroll = false;
        handler.removeCallbacks(next);
    }

    public boolean isScroll() {
        return isScroll;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        return t;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending runnable so the Handler no longer calls into a detached view.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
