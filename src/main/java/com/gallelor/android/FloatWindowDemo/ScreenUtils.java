/*
 * Returns the status bar height in pixels from the platform's status_bar_height dimension, or 0
 * when the system has no such resource.
 */
package com.gallelor.android.FloatWindowDemo;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
