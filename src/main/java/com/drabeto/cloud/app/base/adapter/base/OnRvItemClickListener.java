/*
 * Receives the clicked view and its row position; no adapter passed.
 */
package com.drabeto.cloud.app.base.adapter.base;

import android.view.View;

public interface OnRvItemClickListener {
    void onItemClick(View view, int position);
}
