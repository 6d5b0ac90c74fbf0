/* Stand-in for ARouter (com.alibaba:arouter-api:1.5.2, arouter-annotation:1.0.6): not served here; only the members this app calls. */
package com.alibaba.android.arouter.utils;

public class TextUtils {
    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
