/*
 * Receives the long-pressed view and position and returns a boolean to the caller.
 */
package com.drabeto.cloud.app.base.adapter.base;

import android.view.View;

public interface OnRvItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
