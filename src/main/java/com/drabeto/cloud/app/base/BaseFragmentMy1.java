/*
 * Abstract base fragment on androidx Fragment. Each onCreateView inflates the subclass layout
 * anew, and onViewCreated then runs initUI before initData. The context saved in onAttach backs
 * the activity-launch helpers, a lazily built loading tip dialog is reused across showLoading and
 * hideLoading, and showMessageOKCancel shows a two-button confirm dialog.
 */
package com.drabeto.cloud.app.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.drabeto.cloud.app.dialog.QMUITipDialog;

public abstract class BaseFragmentMy1 extends Fragment {

    /**
     * Set in onAttach and not cleared in this class; most launch helpers return early while it is
     * null.
     */
    protected Context context;
    /**
     * Null until the first LoadingDialog call, after which one instance is kept and reused.
     */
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
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBundle has an empty body, so arguments are not read before initUI runs.
        getBundle(getArguments());
        initUI(view, savedInstanceState);
        initData();
    }

    private final void getBundle(Bundle bundle) {
    }

    /**
     * Runs on every showLoading, reapplying no dim behind and no cancel on outside touch to the
     * same dialog.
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
     * Builds with getContext(), so the first call needs the fragment attached; later calls return
     * the cached dialog.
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
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()){
            mLoadingDialog.show();
        }

    }

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()){
            mLoadingDialog.dismiss();
        }

    }


    public final void gotoAct(Class clz) {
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
        // Null extras are skipped, so the activity then starts with no extras.
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    protected void showMessageOKCancel(final Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        // Passes a null cancel listener, so 取消 just closes the dialog.
        showMessageOKCancel(context, title, message, okListener, null);
    }

    protected void showMessageOKCancel(final Context context, String title, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener qxListener) {

        // Cancelable, so back press closes it without calling either listener.
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", qxListener)
                .setCancelable(true)
                .create();
        dialog.show();
    }
}
