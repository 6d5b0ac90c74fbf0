/*
 * Keeps a WebView scrolling its own page inside a scrolling container. Each new touch gesture asks
 * the parent not to intercept, and once the page hits a scroll edge the parent may intercept
 * again. Both overrides go through the same parent lookup, so a gesture starts owned by the page
 * and is handed back only after an over-scroll.
 */
package com.drabeto.cloud.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * 在可滚动父布局中使用的自定义Webview，按下时阻止父布局拦截触摸事件，滚动到边界时再交还
 */
public class NestedWebView extends WebView {

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedWebView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first event of a gesture sets the flag, so later moves in that gesture keep
        // whatever state onOverScrolled last chose.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            findViewParentIfNeeds(this).requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // A clamped axis means the scroll reached an edge there, so the parent may take over the
        // rest of the gesture.
        if (clampedY || clampedX) {
            findViewParentIfNeeds(this).requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    private ViewParent findViewParentIfNeeds(View view) {
        ViewParent viewParent = view.getParent();
        if (viewParent==null)
            return viewParent;
        else if (viewParent instanceof ViewPager) {
            return viewParent;
        } else if (viewParent instanceof RecyclerView) {
            return viewParent;
        } else if (viewParent instanceof ScrollView) {
            return viewParent;
        } else if (viewParent instanceof View) {
            findViewParentIfNeeds((View) viewParent);
        }
        return viewParent;
    }
}
