/*
 * Load-state callback that shows the empty-data layout.
 */
package com.drabeto.cloud.app.widget.loadsir.callback;

import com.drabeto.cloud.R;

/**
 * 数据为空
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.load_layout_empty;
    }
}
