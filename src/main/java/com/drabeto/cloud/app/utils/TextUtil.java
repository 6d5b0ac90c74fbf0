/*
 * Blocks or allows editing of an EditText by toggling its enabled state.
 */
package com.drabeto.cloud.app.utils;

import android.widget.EditText;

public class TextUtil {
    public static void setNoFocusable(EditText ed_accountcer){
        ed_accountcer.setEnabled(false);

    }
    public static void setFocusable(EditText ed_accountcer){
        ed_accountcer.setEnabled(true);

    }
}
