/*
 * Adds vertical gaps between RecyclerView items. The dp spacing is converted to px, and half goes
 * above and half below each item, so two neighbors together share one full gap. The first item
 * gets no top space and the last gets no bottom space.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDecoration extends RecyclerView.ItemDecoration {

    private int space = 0;

    public VerticalDecoration(int space, Context context) {
        this.space = dip2px(space, context);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // A single item hits the first branch and gets only bottom space. A position of
        // NO_POSITION (-1) falls through to the middle case.
        int pos = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (pos == 0) {
            outRect.top = 0;
            outRect.bottom = space / 2;
        } else if (pos == itemCount - 1) {
            outRect.top = space / 2;
            outRect.bottom = 0;
        } else {
            outRect.top = space / 2;
            outRect.bottom = space / 2;
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
