/*
 * Sets only the bottom offset of each item, leaving left, top and right at zero.
 */
package com.drabeto.cloud.mvp.ui.meeting.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given pixels under each row but the last.
 */
public class SimpleSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SimpleSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get space and position 4 gets 0. With no adapter, count
        // is 0, so no item gets space.
        outRect.set(0, 0, 0, position < count - 1 ? space : 0);
    }
}
