package com.drabeto.cloud.app.widget.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

/**
 * One status page of a LoadLayout (loading, empty, error, or the wrapped content itself).
 * A tap on the retry view (getRetryView, the whole page by default) calls the reload listener;
 * where the retry view is a single button, a tap elsewhere on the page first asks onReloadEvent,
 * and true keeps it from reloading.
 */
public abstract class Callback implements Serializable {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;
    private boolean successViewVisible;

    public Callback() {
    }

    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /**
     * The page's view, built on first use and wired for reloads.
     */
    public View obtainRootView() {
        if (rootView != null) {
            return rootView;
        }
        View built = onBuildView(context);
        rootView = built != null ? built : LayoutInflater.from(context).inflate(onCreateView(), null);
        final View page = rootView;
        View retry = getRetryView(page);
        if (retry == null) {
            retry = page;
        }
        if (retry != page) {
            retry.setOnClickListener(v -> {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        page.setOnClickListener(v -> {
            if (onReloadEvent(context, page)) {
                return;
            }
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        onViewCreate(context, page);
        return page;
    }

    public boolean getSuccessVisible() {
        return successViewVisible;
    }

    public void setSuccessVisible(boolean visible) {
        this.successViewVisible = visible;
    }

    public Context getContext() {
        return context;
    }

    protected View onBuildView(Context context) {
        return null;
    }

    /**
     * True when the page handles the tap itself (no reload).
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * The view whose tap reloads; the whole page by default.
     */
    protected View getRetryView(View view) {
        return view;
    }

    protected abstract int onCreateView();

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
