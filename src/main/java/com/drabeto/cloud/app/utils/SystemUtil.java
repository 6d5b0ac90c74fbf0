/*
 * Sets the activity window's alpha and switches the dim-behind flag with it, clearing it at
 * exactly 1 and adding it for any other value.
 */
package com.drabeto.cloud.app.utils;

import android.app.Activity;
import android.view.WindowManager;

public class SystemUtil {

    /**
     * Dims the window behind a popup: 1 is normal, smaller values darker.
     */
    public static void setBackgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to lp apply only once written back.
        activity.getWindow().setAttributes(lp);
    }
}
