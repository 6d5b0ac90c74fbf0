/*
 * Converts dp to pixels by screen density, rounding to nearest: 10 dp at density 1.5 gives 15.5,
 * truncated to 15.
 */
package com.lorsalia.sdk.util;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
