/*
 * Load-state callback for the error screen. It supplies the error layout, names error_btn inside
 * that layout as the retry view, and returns true for every reload event.
 */
package com.drabeto.cloud.app.widget.loadsir.callback;

import android.content.Context;
import android.view.View;

import com.drabeto.cloud.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.load_layout_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    protected View getRetryView(View view) {
        // Returns null if the error layout has no view with this id.
        return view.findViewById(R.id.error_btn);
    }
}
