/*
 * Handles Activity targets. It lifts the first child out of the activity's content container and
 * wraps it as the success view of a new LoadLayout. It then puts that layout back at index 0 with
 * the old layout params.
 */
package com.drabeto.cloud.app.widget.loadsir.target;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.SuccessCallback;
import com.drabeto.cloud.app.widget.loadsir.core.LoadLayout;

public class ActivityTarget implements ITarget {
    @Override
    public boolean equals(Object o) {
        return o instanceof Activity;
    }

    @Override
    public LoadLayout replaceView(Object o, Callback.OnReloadListener listener) {
        Activity activity = (Activity) o;
        // Requires the content container to already hold a child at index 0.
        ViewGroup rootParentContainer = (ViewGroup) activity.findViewById(android.R.id.content);
        View oldContent = rootParentContainer.getChildAt(0);

        rootParentContainer.removeView(oldContent);
        ViewGroup.LayoutParams oldLayoutParams = oldContent.getLayoutParams();
        //创建新的ParentView代替
        LoadLayout parentLoadLayout = new LoadLayout(activity, listener);
        //将失败之前的View添加到新的parentLoadLayout上，成为默认的SuccessView
        SuccessCallback successCallback = new SuccessCallback(oldContent, activity, listener);
        parentLoadLayout.setupSuccessLayout(successCallback);

        // Reusing index 0 and the old params keeps the wrapper sized and placed like the content
        // it replaces.
        rootParentContainer.addView(parentLoadLayout, 0, oldLayoutParams);
        return parentLoadLayout;
    }
}
