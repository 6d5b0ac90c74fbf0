/*
 * Keeps at most one floating bubble on screen through static state. createSmallWindow builds the
 * view and its overlay layout and adds it to the window manager. removeSmallWindow takes it off
 * and clears the reference, and isWindowShowing reports whether that reference is set.
 */
package com.gallelor.android.FloatWindowDemo;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * Shows and removes the floating meeting bubble (FloatWindowSmallView) over other apps.
 */
public class MyWindowManager {
    private static FloatWindowSmallView smallWindow;
    private static WindowManager.LayoutParams smallWindowParams;

    public static void createSmallWindow(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A second create while a bubble is shown, or a context with no window manager, adds
        // nothing.
        if (smallWindow != null || windowManager == null) {
            return;
        }
        smallWindow = new FloatWindowSmallView(context);
        smallWindowParams = new WindowManager.LayoutParams();
        // API 26 and above only accept TYPE_APPLICATION_OVERLAY for windows over other apps, so
        // older releases fall back to TYPE_PHONE.
        smallWindowParams.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        smallWindowParams.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch modal: the bubble never takes the keyboard, and touches
        // outside it reach the app below.
        smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
        smallWindowParams.width = FloatWindowSmallView.viewWidth;
        smallWindowParams.height = FloatWindowSmallView.viewHeight;
        smallWindowParams.x = 0;
        // Starts at the left edge just below the status bar, or at the very top when that height
        // comes back as 0.
        smallWindowParams.y = ScreenUtils.getStatusBarHeight();
        smallWindow.setParams(smallWindowParams);
        windowManager.addView(smallWindow, smallWindowParams);
    }

    public static void removeSmallWindow(Context context) {
        if (smallWindow != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(smallWindow);
            // Clearing the reference lets a later createSmallWindow add a new bubble.
            smallWindow = null;
        }
    }

    public static boolean isWindowShowing() {
        return smallWindow != null;
    }
}
