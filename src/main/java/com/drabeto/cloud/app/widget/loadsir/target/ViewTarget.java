/*
 * Handles plain View targets. It finds the view's slot in its parent, detaches the view and wraps
 * it as the success view of a new LoadLayout. The wrapper then goes into the same slot with the
 * view's old layout params. A view with no parent is still wrapped, but the wrapper is attached
 * nowhere.
 */
package com.drabeto.cloud.app.widget.loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.SuccessCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadLayout;

public class ViewTarget implements ITarget {
    @Override
    public boolean equals(Object o) {
        return o instanceof View;
    }

    @Override
    public LoadLayout replaceView(Object o, Callback.OnReloadListener listener) {
        View oldContent = (View) o;
        //获取父布局
        ViewGroup rootParentContainer = (ViewGroup) oldContent.getParent();
        // A null parent gives a count of 0, so the search loop is skipped and index stays 0.
        int childCount = 0;
        if (rootParentContainer == null) {
            childCount = 0;
        } else {
            childCount = rootParentContainer.getChildCount();
        }

        //获取当前View在父布局中所在的位置，以更换View时可以将其放在原来的位置上
        int index = 0;
        // Example: if the view is the third child, the loop stops at i = 2 and the wrapper is
        // later added at index 2.
        for (int i = 0; i < childCount; i++) {
            if (rootParentContainer.getChildAt(i) != oldContent) {
                continue;
            }

            index = i;
            break;
        }

        if (rootParentContainer != null) {
            rootParentContainer.removeView(oldContent);
        }

        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        //创建新的ParentView代替
        LoadLayout parentLoadLayout = new LoadLayout(oldContent.getContext(), listener);
        parentLoadLayout.setupSuccessLayout(new SuccessCallback(oldContent, oldContent.getContext(), listener));

        if (rootParentContainer != null) {
            rootParentContainer.addView(parentLoadLayout, index, oldLayoutParams);
        }

        return parentLoadLayout;
    }
}
