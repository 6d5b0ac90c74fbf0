/*
 * Receives the adapter, the clicked view and its row position.
 */
package com.drabeto.cloud.app.base.adapter.base;

import android.view.View;

public interface OnRvItemChildClickListener {
    void onItemChildClick(CommonRvAdapter adapter, View view, int position);
}
