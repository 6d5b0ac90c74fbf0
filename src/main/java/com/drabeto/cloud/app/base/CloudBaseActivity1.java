/*
 * Abstract base activity on the Fragmentation library's SupportActivity that also serves as an MVP
 * view and an RxLifecycle source. onCreate stores the activity as context, builds one loading
 * dialog and sets the dialog library's global style. Each onResume repaints the action bar and
 * status bar white unless setNeedinitStatusBar(false) was called. showLoading and hideLoading
 * check the activity state and post to the UI thread. onDestroy dismisses the loading dialog
 * before the activity is torn down, then unbinds ButterKnife. Navigation helpers, a confirm dialog
 * and a keyboard hider are shared with subclasses.
 */
package com.drabeto.cloud.app.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ThirdViewUtil;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.Notification;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.drabeto.cloud.R;
import com.drabeto.cloud.app.dialog.QMUITipDialog;
import com.drabeto.cloud.app.utils.StatusBarUtil;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class CloudBaseActivity1 extends SupportActivity implements ActivityLifecycleable, IView {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the latest lifecycle event for RxLifecycle subscribers; this class only exposes it and
     * emits nothing into it.
     */
    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Cache<String, Object> mCache;
    /**
     * Not assigned in this class; onDestroy unbinds it only when it is set and not Unbinder.EMPTY,
     * then clears it.
     */
    private Unbinder mUnbinder;
    private QMUITipDialog mLoadingDialog;
    protected Context context;
    /**
     * When false, initStatusBar returns at once on every resume.
     */
    private boolean needInitStatusBar = true;


    @NonNull
    @Override
    public final Subject<ActivityEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A non-null result replaces the view for this tag name; null falls back to default
        // inflation.
        View view = ThirdViewUtil.convertAutoView(name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Built once here so that showLoading and hideLoading, which never create it, find it
        // non-null.
        initLoadingDialog();

        //Dialog
        DialogSettings.init();//弹窗风格配置初始化
        // These are static fields of the dialog library, so each activity's onCreate resets them
        // for the whole app.
        Notification.mode = Notification.Mode.FLOATING_WINDOW;//移动端弹窗模式
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity
        // window and leak.
        dismissDialog(mLoadingDialog);
        super.onDestroy();

        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }



    protected void initLoadingDialog() {
        QMUITipDialog loadingDialog = LoadingDialog();
        mLoadingDialog = loadingDialog;
        if (mLoadingDialog.getWindow() != null) {
            mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
       mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    public QMUITipDialog LoadingDialog() {
        if (mLoadingDialog == null) {
            // 图标类型 1：加载中
            mLoadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(1)
                    .setTipWord("加载中")
                    .create();
        }

        return mLoadingDialog;

    }

    private int getLayoutLoading() {
        return R.layout.loading_common_layout;
    }

    protected int getLoadingStyle() {
        return R.style.CustomDialogStyle;
    }


    @Override
    protected void onResume() {
        super.onResume();
        initStatusBar();
    }

    protected void initStatusBar() {
        if (!needInitStatusBar) return;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The action bar and the status bar both take the white color resource.
            actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(getString(R.color.colorWhite))));
        }
        StatusBarUtil.setColor(this, Color.parseColor(getString(R.color.colorWhite)), 0);
    }


    /**
     * @brief 显示加载中消息提示
     */
    @Override
    public void showLoading() {

        // A dialog shown on a finishing or destroyed activity has no valid window, so both states
        // are checked first.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing() && !this.isFinishing()){

            if (isDestroyed()) {
                return;
            }
           // runOnUiThread lets background callers use this; on the UI thread the show runs
           // immediately.
           this.runOnUiThread(()->{mLoadingDialog.show();});
        }

    }

    /**
     * @brief 隐藏加载中消息提示
     */
    @Override
    public void hideLoading() {

        // Once the activity is finishing, a still-visible dialog is left for onDestroy's
        // dismissDialog to close.
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !this.isFinishing()){

            if (isDestroyed()) {
                return;
            }
           this.runOnUiThread(()->{mLoadingDialog.dismiss();});
        }

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showMessageOKCancel(final Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        showMessageOKCancel(context, title, message, okListener, null);
    }

    /**
     * Cancelable, so back press closes it without calling either listener; a null listener just
     * lets its button close the dialog.
     */
    protected void showMessageOKCancel(final Context context, String title, String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener qxListener) {

        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", okListener)
                .setNegativeButton("取消", qxListener)
                .setCancelable(true)
                .create();
        dialog.show();
    }


    public void setNeedinitStatusBar(boolean needInitStatusBar) {
        this.needInitStatusBar = needInitStatusBar;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    public void gotoAct(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void gotoActBundle(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle is skipped, giving an intent with no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public void dismissPopupWindow(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }
}
