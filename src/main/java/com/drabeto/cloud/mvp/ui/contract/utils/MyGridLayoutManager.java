/*
 * A GridLayoutManager whose vertical scrolling can be turned off and on at runtime through a flag,
 * which starts enabled.
 */
package com.drabeto.cloud.mvp.ui.contract.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {
    private boolean isScrollEnabled = true; // 控制是否可滚动的变量

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 设置是否可滚动的方法
    public void setScrollEnabled(boolean scrollEnabled) {
        isScrollEnabled = scrollEnabled;
    }

    /**
     * The flag and the superclass must both allow it, so a horizontal grid stays non-vertical
     * either way, and horizontal scrolling is never affected by the flag.
     */
    @Override
    public boolean canScrollVertically() {
        // 仅当 isScrollEnabled 为 true 时允许垂直滚动
        return isScrollEnabled && super.canScrollVertically();
    }
}
