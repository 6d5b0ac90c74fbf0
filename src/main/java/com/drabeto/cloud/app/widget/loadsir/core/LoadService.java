/*
 * Wraps one LoadLayout and chooses which callback page it shows. The constructor gives every
 * builder callback to the layout, then shows the builder's default page, or SuccessCallback when
 * no default is set. After that, callers switch pages by callback class, either directly or
 * through an optional Convertor that maps a value of type T to a class.
 */
package com.drabeto.cloud.app.widget.loadsir.core;

import com.drabeto.cloud.app.widget.loadsir.callback.Callback;
import com.drabeto.cloud.app.widget.loadsir.callback.SuccessCallback;

import java.util.List;

/**
 * Handle on a registered view: switches between its content and the status pages.
 */
public class LoadService<T> {
    private final LoadLayout loadLayout;
    private final Convertor<T> convertor;

    /**
     * The setup loop finishes before the first showCallback, so each callback in the builder
     * reaches the layout before any page is chosen. Callbacks added to the builder after this
     * point are never set up for this layout.
     */
    LoadService(Convertor<T> convertor, LoadLayout loadLayout, LoadSir.Builder builder) {
        this.convertor = convertor;
        this.loadLayout = loadLayout;
        List<Callback> callbacks = builder.getCallbacks();
        for (Callback callback : callbacks) {
            loadLayout.setupCallback(callback);
        }
        Class<? extends Callback> defaultCallback = builder.getDefaultCallback();
        loadLayout.showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    /**
     * Services registered without a Convertor throw IllegalArgumentException here. Otherwise the
     * layout shows whatever class convertor.map(t) returns for t.
     */
    public void showWithConvertor(T t) {
        if (convertor == null) {
            throw new IllegalArgumentException("You haven't set the Convertor.");
        }
        loadLayout.showCallback(convertor.map(t));
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }

    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    /**
     * The callback class and transport go straight to the layout, and the method returns this so
     * calls can be chained.
     */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setCallBack(callback, transport);
        return this;
    }
}
