/*
 * Loading page: the whole page is its retry view and onReloadEvent returns true, so taps never
 * reload.
 */
package com.drabeto.cloud.app.widget.loadsir.callback;

import android.content.Context;
import android.view.View;

import com.drabeto.cloud.R;

/**
 * 加载中
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.load_layout_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
