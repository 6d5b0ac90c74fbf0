/*
 * Resizes the activity's content view to follow the window's visible height, which changes when
 * the soft keyboard opens or closes. solve reads the first child of android.R.id.content and its
 * FrameLayout params, so it must run after the content view has a child. A global-layout listener
 * on the decor view compares each new visible height with rootViewVisibleHeight and then stores
 * the new height as the baseline. The first recorded frame size (initHeight/initWidth) is also
 * used to detect rotation: a new height equal to the first width counts as a rotation.
 */
package com.drabeto.cloud.app.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyBoardWorkaround {

  private final String TAG = "KeyBoardWorkaround";
  /**
   * 根布局
   */
  private View             rootView;
  /**
   * 根布局可见高度
   */
  private int              rootViewVisibleHeight;
  /**
   * 内容区域布局参数
   */
  private FrameLayout.LayoutParams frameLayoutParams;

  /**
   * 是否初始化
   */
  private boolean hasInit     = false;
  /**
   * 是否处于旋转状态
   */
  private boolean hasRotate   = false;
  /**
   * 最开始的默认屏幕高度
   */
  private int     initHeight  = 0, initWidth = 0;
  /**
   * 状态栏高度
   */
  private int     statusBarHeight;


  public KeyBoardWorkaround() {
  }

  /**
   * Each call adds one more listener to the decor view, and all listeners write the same fields.
   */
  public void solve(final Activity activity) {
    rootView = activity.getWindow().getDecorView();

    int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
    // Added to the visible height when resizing, so the content keeps reaching the top of the
    // window under the status bar.
    statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

    FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
    final View mChildOfContent = content.getChildAt(0);
    // Every branch resizes the content by changing these params, then calling requestLayout on the
    // child.
    frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

    rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {

        Rect r = new Rect();

        // The visible frame is the window area not covered by system bars or the soft keyboard.
        rootView.getWindowVisibleDisplayFrame(r);
        int height = r.height();
        //首次布局回调时记录最开始的宽高
        if (!hasInit) {
          initHeight = r.height();
          initWidth = r.width();
          // Flips to true, so initHeight and initWidth keep only the very first frame size.
          hasInit = !hasInit;
        }

        //初始化rootViewVisibleHeight，键盘没有出现前
        if (rootViewVisibleHeight == 0) {
          // The first callback only records the baseline and does no resizing.
          rootViewVisibleHeight = height;
          return;
        }

        //当布局的高度不再发生变化，直接返回
        if (rootViewVisibleHeight == height) {
          return;
        }

        //高度等于初始宽度，视为屏幕旋转，宽高互换
        if (height == initWidth) {
          rootViewVisibleHeight = height;
          frameLayoutParams.height = initWidth;
          frameLayoutParams.width = initHeight;
          mChildOfContent.requestLayout();
          hasRotate = true;
          return;
        }

        //旋转后高度再次变化，恢复为activity默认宽高
        if (hasRotate) {
          rootViewVisibleHeight = height;
          frameLayoutParams.height = initHeight;
          frameLayoutParams.width = initWidth;
          mChildOfContent.requestLayout();
          hasRotate = false;
          return;
        }

        //可见高度减少超过200，视为键盘弹出，调整布局高度
        if (rootViewVisibleHeight - height > 200) {
          if (Build.VERSION.SDK_INT >= 19) {
            frameLayoutParams.height = height + statusBarHeight;
          } else {
            frameLayoutParams.height = height;
          }
          mChildOfContent.requestLayout();
          rootViewVisibleHeight = height;
          return;
        }

        //键盘收起判断，布局高度=可见高度+状态栏高度
        if (height - rootViewVisibleHeight > 200) {
          frameLayoutParams.height = height + statusBarHeight;
          mChildOfContent.requestLayout();
          rootViewVisibleHeight = height;
          return;
        }
      }
    });
  }
}
