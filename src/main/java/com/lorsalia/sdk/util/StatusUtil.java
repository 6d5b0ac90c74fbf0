/*
 * Sets the status bar colour and chooses its icon style by toggling only the light-status-bar flag
 * on the decor view, keeping every other visibility flag.
 */
package com.lorsalia.sdk.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusUtil {

    /**
     * Colours the status bar; dark icons on a light colour. Returns 1 when light mode was set, else 0.
     */
    public static int setStatusBarLightMode(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        boolean light = isLight(color);
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        return light ? 1 : 0;
    }

    /**
     * Always clears the light flag so icons draw light whatever the colour, and always returns 0.
     */
    public static int setStatusBarDarkMode(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return 0;
    }

    private static boolean isLight(int color) {
        // Weighted RGB brightness from 0 to 255, with above 160 counting as light. White gives 255
        // and is light; pure red gives about 76 and is dark.
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return lum > 160;
    }
}
