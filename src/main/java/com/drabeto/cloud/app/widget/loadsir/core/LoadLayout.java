/*
 * Keeps one Callback per class in a map. showCallback makes sure the class has a page, then, on
 * the main thread, detaches the previous page and removes every child except the content view. It
 * then either shows the content or adds the new status page over it. preCallback skips repeated
 * requests for the page already shown, and curCallback reports the latest request.
 */
package com.drabeto.cloud.app.widget.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.SuccessCallback;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * Holds the wrapped content and the status pages and shows one of them at a time. A status class
 * that was never added is created on first use (it needs a no-argument constructor).
 */
public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new ConcurrentHashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> preCallback;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /**
     * The content stays invisible until showCallback(SuccessCallback.class); preCallback stays
     * null, so the first showCallback is never skipped.
     */
    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.obtainRootView();
        successView.setVisibility(View.INVISIBLE);
        addView(successView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        curCallback = SuccessCallback.class;
    }

    public void setupCallback(Callback callback) {
        Callback cloned = callback;
        try {
            // Each layout gets its own instance, and the given object only supplies its class.
            // setCallback then clears any root view, so the page is built with this layout's
            // context and reload listener.
            cloned = callback.getClass().newInstance();
        } catch (Exception ignored) {
            // a callback without a no-argument constructor is used as given
        }
        cloned.setCallback(null, context, onReloadListener);
        addCallback(cloned);
    }

    public void addCallback(Callback callback) {
        // A second callback of the same class replaces the first.
        callbacks.put(callback.getClass(), callback);
    }

    public void showCallback(final Class<? extends Callback> callback) {
        // Runs on the calling thread, so an unknown class without a no-argument constructor fails
        // here before any thread hop.
        ensureCallback(callback);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showCallbackView(callback);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showCallbackView(callback));
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }

    private void showCallbackView(Class<? extends Callback> status) {
        if (preCallback != null) {
            if (preCallback == status) {
                return;
            }
            callbacks.get(preCallback).onDetach();
        }
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        // Walks backwards because removeViewAt shifts later indexes; with no content callback,
        // every child is removed.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (success == null || child != success.obtainRootView()) {
                removeViewAt(i);
            }
        }
        for (Class<? extends Callback> key : callbacks.keySet()) {
            if (key != status) {
                continue;
            }
            Callback target = callbacks.get(key);
            if (key == SuccessCallback.class) {
                ((SuccessCallback) target).show();
            } else {
                if (success != null) {
                    // Status pages hide the content unless their success-visible flag is set,
                    // which defaults to false.
                    success.showWithCallback(target.getSuccessVisible());
                }
                View rootView = target.obtainRootView();
                addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                target.onAttach(context, rootView);
            }
            // Only set when the status is in the map, which ensureCallback has already guaranteed.
            preCallback = status;
        }
        curCallback = status;
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport == null) {
            return;
        }
        ensureCallback(callback);
        // The status page's view is built here on first use, even if it was never shown, and
        // passed with the context to the transport.
        transport.order(context, callbacks.get(callback).obtainRootView());
    }

    private void ensureCallback(Class<? extends Callback> callback) {
        if (callbacks.containsKey(callback)) {
            return;
        }
        try {
            // newInstance needs an accessible no-argument constructor; any failure is rethrown as
            // IllegalArgumentException.
            Callback created = callback.newInstance();
            created.setCallback(null, context, onReloadListener);
            addCallback(created);
        } catch (Exception e) {
            throw new IllegalArgumentException("The Callback (" + callback.getName() + ") is nonexistent.", e);
        }
    }
}
