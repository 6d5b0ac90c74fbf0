/* Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie:recyclerview-swipe:1.2.2): not served here; only the members this app calls. */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

/** One menu button. No menu is drawn here, so only the text is kept; the looks are accepted and dropped. */
public class SwipeMenuItem {

    private String mText;

    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setBackground(int resId) {
        return this;
    }

    public SwipeMenuItem setText(String text) {
        mText = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        return this;
    }

    public String getText() {
        return mText;
    }
}
