/*
 * A hidden-by-default panel where the user enters a Wi-Fi network name and password for network
 * configuration. At construction it inflates its layout, builds a slow spinning animation and
 * pre-fills the name field from the phone's current Wi-Fi connection. On confirm it checks both
 * fields, shows the loading panel with the spinner and passes the values to the listener. The
 * owner then reports the outcome through onReceiveQunJWifiSetCallBack, which shows either the
 * success panel or a failure toast and always stops the loading state.
 */
package com.lorsalia.sdk.ui.zhangin.wedgit;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.ToastUtil;

public class QYSQunJNetConfigView extends RelativeLayout {

    private EditText mEtAccount;
    private EditText mEtPwd;
    private Button mBtnConfirm;
    private Context mContext;
    private OnConfirmClickListener mListener;
    private ImageView mAnimatorView;
    private RotateAnimation rotate;
    private RelativeLayout mRelLoadingholder;
    private RelativeLayout mRelSuccessHolder;
    private TextView mTvLoadginDesc;
    private final Runnable mHideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            mRelLoadingholder.setVisibility(GONE);
        }
    };

    public QYSQunJNetConfigView(Context context) {
        this(context, null);
    }

    public QYSQunJNetConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: init must bind the child views before initData fills the name field and
     * initEvent attaches the button handler.
     */
    public QYSQunJNetConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initData();
        initEvent();
    }

    private void init(Context context) {
        this.mContext = context;
        // Starts GONE, so the owner must make the panel visible before the user can see or use it.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.qys_view_qunj_net_config, this, true);
        mEtAccount = (EditText) findViewById(R.id.et_account);
        mEtPwd = (EditText) findViewById(R.id.et_pwd);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mAnimatorView = (ImageView) findViewById(R.id.animator_view);
        mRelLoadingholder = (RelativeLayout) findViewById(R.id.rel_loading_holder);
        mRelSuccessHolder = (RelativeLayout) findViewById(R.id.rel_config_success_hodler);
        mTvLoadginDesc = (TextView) findViewById(R.id.tv_loading_desc);
    }

    private void initData() {
        createAnimation();
        autoCheckWifiStatus();
    }

    /**
     * Fills the name field only when the platform reports a non-empty, known SSID, so an empty field
     * stays empty and the user types the name.
     */
    private void autoCheckWifiStatus() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null && !TextUtils.isEmpty(wifiInfo.getSSID())
                    && !"<unknown ssid>".equals(wifiInfo.getSSID())) {
                String ssid = wifiInfo.getSSID();
                // getSSID wraps names in double quotes when they decode as UTF-8. Each quote is
                // stripped on its own, so "\"Office\"" becomes "Office" and an unquoted name is
                // left as it is.
                if (ssid.startsWith("\"")) {
                    ssid = ssid.substring(1);
                }
                if (ssid.endsWith("\"")) {
                    ssid = ssid.substring(0, ssid.length() - 1);
                }
                mEtAccount.setText(ssid);
                mEtAccount.setSelection(ssid.length());
            }
        }
    }

    /**
     * Both values are trimmed before checking. A password is always required, so an empty password
     * field blocks submission even for a network that has none.
     */
    private void initEvent() {
        mBtnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = mEtAccount.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    updateDescStatus(false, "请输入WIFI名称");
                    return;
                }

                // Validation errors are shown in the loading panel with the warning icon rather
                // than as a toast, and the panel hides itself after two seconds.
                if (TextUtils.isEmpty(pwd)) {
                    updateDescStatus(false, "请输入WIFI密码");
                    return;
                }

                // The spinner starts before the listener is called, so the loading state is
                // already on screen while the listener does its work.
                startAnimation();

                if (mListener != null) {
                    mListener.onConfirm(account, pwd);
                }
            }
        });
    }

    private void createAnimation() {
        // The view turns 36000 degrees over 80000 ms at constant speed. That is 100 turns in 80 s,
        // or 0.8 s per turn, and it repeats until clearAnimation is called.
        rotate = new RotateAnimation(0, 36000f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setDuration(80000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
    }

    private void startAnimation() {
        // The desc argument is ignored in loading mode; a fixed waiting message is shown instead.
        updateDescStatus(true, "");
        if (mAnimatorView != null && rotate != null) {
            mAnimatorView.setAnimation(rotate);
            mAnimatorView.startAnimation(rotate);
        }
    }

    /**
     * The same panel serves both modes: isLoading picks the spinner icon and fixed text, while
     * false picks the warning icon and the caller's message. Either way the panel ends up visible.
     */
    private void updateDescStatus(boolean isLoading, String desc) {
        mRelLoadingholder.removeCallbacks(mHideLoadingRunnable);
        if (isLoading) {
            mAnimatorView.setImageResource(R.drawable.icon_bluetooth_loading);
            mTvLoadginDesc.setText("连接WiFi中\n请稍等");
        } else {
            mAnimatorView.setImageResource(R.drawable.icon_qys_warning_circle);
            mTvLoadginDesc.setText(desc);
            // Only the error branch schedules this hide, so an error message disappears after 2000
            // ms, while the loading state stays until the result callback hides it.
            mRelLoadingholder.postDelayed(mHideLoadingRunnable, 2000);
        }
        mRelLoadingholder.setVisibility(VISIBLE);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any change away from VISIBLE, whether INVISIBLE or GONE, stops the spinner so it does
        // not keep running off screen.
        if (visibility != VISIBLE && mAnimatorView != null) {
            mAnimatorView.clearAnimation();
        }
    }

    /**
     * Codes 0 and 3 show the success panel, and codes 1 and 2 show a failure toast. Any other code
     * shows neither, but still hides the loading panel and stops the spinner.
     */
    public void onReceiveQunJWifiSetCallBack(int code) {
        if (code == 0 || code == 3) {
            mRelSuccessHolder.setVisibility(VISIBLE);
        } else if (code == 1 || code == 2) {
            ToastUtil.show(getContext(), "配网失败，请检查WIFI信息");
        }
        mRelLoadingholder.setVisibility(GONE);
        if (mAnimatorView != null) {
            mAnimatorView.clearAnimation();
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(String account, String pwd);
    }

}
