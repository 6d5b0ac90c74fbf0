/*
 * Abstract base fragment on the Fragmentation library's SupportFragment. It inflates the layout a
 * subclass names, then, once the view exists, calls initUI before initData, so UI fields are set
 * before data loading starts. It keeps the attaching context for the activity-launch helpers and
 * builds one loading tip dialog lazily, reusing it across showLoading and hideLoading.
 */
package com.drabeto.cloud.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.drabeto.cloud.app.dialog.QMUITipDialog;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * @brief 基类Fragment
 */

public abstract class BaseFragmentMy extends SupportFragment {

    protected Context context;
    private QMUITipDialog mLoadingDialog;
    private View rootView;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null)
            this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is first removed from its old parent, and a fresh view
        // then replaces it.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBundle(getArguments());
        initUI(view, savedInstanceState);
        initData();
    }

    private final void getBundle(Bundle bundle) {
    }

    /**
     * Called from each showLoading, so the no-dim and no-outside-cancel settings are reapplied
     * every time to the same dialog.
     */
    protected void initLoadingDialog() {
        QMUITipDialog loadingDialog = LoadingDialog();
        mLoadingDialog = loadingDialog;
        if (mLoadingDialog.getWindow() != null) {
            mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * getContext() must be non-null here, so the first call should come while the fragment is
     * attached.
     */
    public QMUITipDialog LoadingDialog() {
        if (mLoadingDialog == null) {
            // 图标类型 1：加载中
            mLoadingDialog = new QMUITipDialog.Builder(getContext())
                    .setIconType(1)
                    .setTipWord("加载中")
                    .create();
        }

        return mLoadingDialog;

    }


    /**
     * 初始化UI控件
     */
    public abstract void initUI(View view, Bundle savedInstanceState);

    /**
     * 返回Fragment布局文件
     */
    public abstract int getLayoutId();

    /**
     * 数据初始化
     */
    protected abstract void initData();

    public void showLoading() {
        initLoadingDialog();
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }

    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }

    }


    public final void gotoAct(Class clz) {
        // Does nothing until onAttach has set context.
        if (context == null) return;

        Intent intent = new Intent();
        intent.setClass(context, clz);
        startActivity(intent);
    }

    public void gotoActBundle(Class clz, Bundle bundle) {
        if (context == null) return;

        Intent intent = new Intent(context, clz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void gotoAct(Class clz, Intent intent) {
        // The caller's intent keeps its extras and flags; only its target class is set.
        intent.setClass(context, clz);
        startActivity(intent);
    }

    /**
     * 与gotoActBundle类似，extras可为空
     */
    public final void gotoAct(Bundle extras, Class clz) {
        if (context == null) return;

        Intent intent = new Intent();
        intent.setClass(context, clz);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

}
