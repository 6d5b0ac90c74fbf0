/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class ThirdViewUtil {
    private ThirdViewUtil() {
    }

    /**
     * The framework swaps layouts for AutoLayout's scaling ones only when AutoLayout is on the
     * class path; this app has no AutoLayout, so no view is replaced (null: inflate as usual).
     */
    public static View convertAutoView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
