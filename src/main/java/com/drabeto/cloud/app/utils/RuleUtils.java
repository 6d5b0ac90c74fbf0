package com.drabeto.cloud.app.utils;

import android.content.Context;

public class RuleUtils {

    /**
     * Height of the status bar in pixels, from the system dimension; 0 if there is none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
