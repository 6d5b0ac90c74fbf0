/*
 * Sets up a DialogFragment in a fixed order. onCreate takes the subclass's options, or the normal
 * ones when it gives none, and applies the no-title style with their theme. onCreateView inflates
 * the subclass's layout, and onViewCreated then calls initView, initData and initEvents. onStart
 * places and sizes the window from the same options. show does nothing when the fragment is
 * already added or the manager has saved its state, and dismiss acts only while a fragment manager
 * is attached.
 */
package com.lorsalia.sdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorsalia.sdk.wedgit.dialog.QYSDialogOptions;

/**
 * Dialog fragment base: a subclass names its options and layout, then finds its views, loads data
 * and wires events in that order once the view exists.
 */
public abstract class BaseDialog extends DialogFragment {

    protected View mContentView;
    private QYSDialogOptions mOptions;

    protected abstract QYSDialogOptions initDialogOptions();

    protected abstract int injectLayoutDependency();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvents() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOptions = initDialogOptions();
        if (mOptions == null) {
            mOptions = QYSDialogOptions.normalDialogOptions();
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, mOptions.getStyle());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        mContentView = inflater.inflate(injectLayoutDependency(), container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initEvents();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = mOptions.getGravity();
            // Width is a fraction of the screen width: 1080 pixels with a ratio of 0.8 gives 864.
            // It is set again on every onStart.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * mOptions.getWidthRatio());
            window.setAttributes(lp);
        }
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Showing an already added fragment, or committing after the manager saved its state,
        // would throw IllegalStateException, so both cases return quietly.
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            // Allowing state loss lets a dismiss after onSaveInstanceState go through without
            // throwing.
            dismissAllowingStateLoss();
        }
    }
}
