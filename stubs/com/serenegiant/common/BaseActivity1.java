/* Stand-in for the UVC camera library's activity base (com.serenegiant.common, libcommon): not served here; only the members this app calls. No UVC camera here. */
package com.serenegiant.common;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** onCreate lays out the screen through the subclass: loadViewLayout, then FindViewById. */
public abstract class BaseActivity1 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        FindViewById();
    }

    protected abstract void loadViewLayout();

    protected abstract void FindViewById();

    /** The language the user chose for the app; none is kept here, so "" (the system's). */
    public String getLanguageLocal(Context context) {
        return "";
    }
}
