/*
 * Spaces RecyclerView items horizontally. The constructor converts a dp amount to pixels once.
 * Each item then gets half of it on each inner side, so neighbours end one full space apart and
 * the list's outer edges get none.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration{

    private int space;

    public HorizontalItemDecoration(int offset, Context context) {
        this.space = dip2px( offset, context);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // 第一个Item
        if (position == 0) {
            // A one-item list also lands here, because position 0 is tested first.
            outRect.left = 0;
            outRect.right = space/2;
        } else if (position == (itemCount - 1)) {
            // 最后一个Item
            outRect.left = space/2;
            outRect.right = 0;
        }else {
            outRect.left = space/2;
            outRect.right = space/2;
        }
    }

    //dp转换为px
    public int dip2px(float dpValue, Context context) {
        //获取设备密度比例
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, so 10 dp at density 2.75 gives
        // 28 px.
        return (int)(dpValue * density + 0.5f);
    }
}
