/*
 * An input form for a device MAC address and, in one mode, an extra device identification code.
 * initDeviceNo sets the mode, fills the fields and, when enough values are given, triggers the
 * connect button itself. The button handler checks the fields and passes both values to the
 * listener. The listener must be set before initDeviceNo, because the automatic click runs the
 * handler at once and does nothing without a listener.
 */
package com.lorsalia.sdk.ui.zhangin.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.util.ToastUtil;

public class QYSZhanginInputDeviceView extends RelativeLayout {

    private EditText mEtDeviceInput;
    private Button mBtnConnect;
    private Context mContext;
    private OnStartConnectListener listener;
    private EditText mEtDeviceIdInput;
    private TextView mTvDeviceIdTitle;
    private boolean isZhangin;
    private TextView mTvZhanginTips;

    public QYSZhanginInputDeviceView(Context context) {
        this(context, null);
    }

    public QYSZhanginInputDeviceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QYSZhanginInputDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_zhangin_input_device, this, true);
        mEtDeviceInput = (EditText) findViewById(R.id.et_device_input);
        mBtnConnect = (Button) findViewById(R.id.btn_connect);
        mEtDeviceIdInput = (EditText) findViewById(R.id.et_deviceid_input);
        mTvDeviceIdTitle = (TextView) findViewById(R.id.tv_deviceId_title);
        mTvZhanginTips = (TextView) findViewById(R.id.tv_zhangin_tips);
        mBtnConnect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String deviceNo = mEtDeviceInput.getText().toString().trim();
                if (TextUtils.isEmpty(deviceNo)) {
                    ToastUtil.show(mContext, isZhangin ? "请输入章管家MAC地址" : "请输群杰MAC地址");
                    return;
                }

                String deviceId = mEtDeviceIdInput.getText().toString().trim();
                // The identification code is required only while its field is visible. Otherwise
                // an empty string is passed as deviceId.
                if (mEtDeviceIdInput.getVisibility() == VISIBLE && TextUtils.isEmpty(deviceId)) {
                    ToastUtil.show(mContext, "请输入章筒识别码");
                    return;
                }

                if (listener != null) {
                    listener.connect(deviceNo, deviceId);
                }

            }
        });
    }

    /**
     * Fills in the inputs and connects at once when all needed values are given.
     */
    public void initDeviceNo(boolean connectZhangin, String source, String deviceNo, String deviceIdNo) {
        this.isZhangin = connectZhangin;
        // "BIND".equals(source) is null-safe, so a null source counts as not binding. The
        // identification field is shown only when not connecting in the isZhangin mode and
        // binding.
        boolean showDeviceIdInput = !connectZhangin && "BIND".equals(source);
        // Auto-connect needs a non-empty deviceNo. When binding outside isZhangin mode, it also
        // needs deviceIdNo. For example, connectZhangin false, source "BIND", deviceNo "AA" and
        // empty deviceIdNo gives false, so the user must enter the code first.
        boolean showDeviceNoHidden = !TextUtils.isEmpty(deviceNo) && (connectZhangin || (!"BIND".equals(source) || !TextUtils.isEmpty(deviceIdNo)));

        if (showDeviceIdInput) {//群杰
            mEtDeviceIdInput.setHint("请输入用印宝识别码");
            mEtDeviceInput.setHint("请输入蓝牙MAC地址");
            mEtDeviceIdInput.setBackground(getResources().getDrawable(R.drawable.qys_edit_line_normal));
            mEtDeviceInput.setBackground(getResources().getDrawable(R.drawable.qys_edit_line_normal));
            mEtDeviceIdInput.setVisibility(VISIBLE);
            mTvDeviceIdTitle.setVisibility(VISIBLE);
            mTvZhanginTips.setVisibility(GONE);
            mEtDeviceIdInput.setText(deviceIdNo);
        }

        if ("BIND".equals(source)) {
            mBtnConnect.setText("确定绑定");
        }

        if (!TextUtils.isEmpty(deviceNo)) {
            mEtDeviceInput.setText(deviceNo);
            mEtDeviceInput.setSelection(deviceNo.length());
        }
        // performClick runs the same validation as a user tap. Because auto-connect already
        // required the code whenever its field is shown, that check passes here.
        if (showDeviceNoHidden) {
            mBtnConnect.performClick();
        }
    }

    public void setOnStartConnectListener(OnStartConnectListener listener) {
        this.listener = listener;
    }

    public interface OnStartConnectListener {
        void connect(String deviceNo, String deviceId);
    }

}
