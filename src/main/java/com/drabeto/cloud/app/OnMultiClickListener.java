/*
 * Passes a click on to onMultiClick only if at least 600 ms have passed since the last accepted
 * click.
 */
package com.drabeto.cloud.app;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    /** 最短 点按间隔限制*/
    private static final int MIN_CLICK_DELAY_TIME = 600;
    /**
     * Static, so it is shared by all listeners: a click 400 ms after one accepted on any other
     * view is dropped.
     */
    private static long lastClickTime;
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View view);
}
