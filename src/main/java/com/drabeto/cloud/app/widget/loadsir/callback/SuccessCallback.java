/*
 * Wraps the content view given to the constructor; when that view is non-null, obtainRootView
 * returns it and layout id 0 is never inflated.
 */
package com.drabeto.cloud.app.widget.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * The wrapped content itself, shown by showSuccess.
 */
public class SuccessCallback extends Callback {

    public SuccessCallback(View view, Context context, OnReloadListener onReloadListener) {
        super(view, context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    public void hide() {
        obtainRootView().setVisibility(View.INVISIBLE);
    }

    public void show() {
        obtainRootView().setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the content's layout size while a status page covers it.
     */
    public void showWithCallback(boolean successVisible) {
        obtainRootView().setVisibility(successVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
