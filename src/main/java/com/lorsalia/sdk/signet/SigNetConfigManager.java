/*
 * Runs a Bluetooth provisioning exchange with a device and reports progress through
 * ConfigCallback. start either scans through the controller or, if a service was already attached,
 * writes the check string straight away. Once the controller acknowledges the check string, the
 * stored config string is written. The device's reply is parsed as JSON and mapped to success,
 * in-progress or failure. isConfiguring blocks re-entry and arms the 30-second timeout, while
 * needConnect decides whether start must scan; onFailedT resets both flags.
 */
package com.lorsalia.sdk.signet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorsalia.sdk.signet.callbacks.BluetoothOperateCallback;
import com.lorsalia.sdk.signet.callbacks.ConfigCallback;
import com.lorsalia.sdk.ui.QYSGsonUtils;
import com.lorsalia.sdk.util.BleLog;

public class SigNetConfigManager {

    private Context context;
    private ConfigCallback configCallback;
    /**
     * Replaced by setOptions, which hands the same instance to the controller; the log setup in
     * the constructor only ever sees this default instance.
     */
    private Options options = new Options();

    /**
     * True while a written message awaits the device's reply; start is ignored and the timeout can
     * fire only while it is true.
     */
    private boolean isConfiguring = false;
    /**
     * Set false once a service attaches, then reset to true by onFailedT and clear, so a run after
     * any failure scans again.
     */
    private boolean needConnect = true;

    private Handler handler;
    private String configString;

    private QysSigNetBluetoothController bluetoothController;

    public SigNetConfigManager(Context context) {
        this.context = context;
        // Bound to the main looper, so the timeout runnable runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        //同步配置日志配置
        BleLog.init(options.enableTag, options.tagName);
        initBluetoothController();
    }

    //开启配网
    public void start(String config) {
        // A second start during a run returns silently, without calling onStart.
        if (isConfiguring) {
            return;
        }
        // Kept so writeConfig can send it after the check string is acknowledged.
        this.configString = config;
        try {
            if (configCallback != null) {
                configCallback.onStart();
            }

            // Drops any timeout left from an earlier run, so it cannot fail this one.
            cancelCheck();

            if (!needConnect) {
                writeCheckMsg();
            } else {
                // Nothing more happens here; the run continues when the controller calls
                // onServiceAttached.
                bluetoothController.startScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception is reported as 10004 with its message, and the flags are reset.
            onFailedT(e.getMessage(), 10004);
        }
    }

    private void initBluetoothController() {
        bluetoothController = new QysSigNetBluetoothController(context);
        bluetoothController.setOptions(options);
        bluetoothController.setOperateCallback(new BluetoothOperateCallback() {

            @Override
            public void onServiceAttached() {
                // Remembers the attached service, so the next start writes without scanning.
                needConnect = false;
                writeCheckMsg();
            }

            @Override
            public void onDevicesConnect() {

            }

            @Override
            public void onDevicesDisConnect(int errorCode) {
                // Every disconnect is reported as 10006, whatever errorCode the controller gave.
                onFailedT("设备连接失败", 10006);
            }

            @Override
            public void onFailed(int errorCode) {
                // Codes other than 10002 and 10003 are passed on with an empty message.
                String errorMsg = "";
                switch (errorCode) {
                    case 10002:
                        errorMsg = "蓝牙未启用";
                        break;
                    case 10003:
                        errorMsg = "连接超时";
                        break;
                }
                onFailedT(errorMsg, errorCode);
            }


            @Override
            public void onWriteMessageResult(String message, int code) {
                // Only the acknowledgement of the check string moves on to the config write; an
                // acknowledgement of any other message does nothing here.
                if (TextUtils.equals(message, options.checkString)) {
                    writeConfig();
                }
            }

            @Override
            public void onReceiveMessage(String receiveText) {
                // Any reply ends the run, so the pending timeout no longer fails it, even when the
                // reply only reports progress.
                isConfiguring = false;
                BleLog.i(options.tagName, "config result:" + receiveText);
                // A result of 2 means success and 1 means Wi-Fi verified (100010); anything else,
                // unparsable text or missing data gives 10009. These paths skip onFailedT, so
                // needConnect stays false.
                ConfigWifiResult configWifiResult = QYSGsonUtils.fromJson(receiveText, ConfigWifiResult.class);
                if (configCallback != null) {
                    if (configWifiResult == null || configWifiResult.data == null) {
                        configCallback.onFailed("配网失败", 10009);
                    } else if (configWifiResult.data.result == 2) {
                        configCallback.onSuccess();
                    } else if (configWifiResult.data.result == 1) {
                        configCallback.onConfiguring("Wifi验证成功", 100010);
                    } else {
                        configCallback.onFailed("配网失败", 10009);
                    }
                }
            }
        });
    }

    //写入配网数据
    private void writeConfig() {
        boolean result = bluetoothController.writeMessage(configString);
        isConfiguring = result;
        BleLog.i(options.tagName, "config result:" + result);
        if (!result) {
            onFailedT("写入数据出错", 10007);
        }
    }

    //发送可以安全写入的设备
    private void writeCheckMsg() {
        boolean result = bluetoothController.writeMessage(options.checkString);
        isConfiguring = result;
        // The timeout is armed only after the check write succeeds and also covers the later
        // config write; for example, the run fails 30 s after that write if no reply has arrived.
        if (result) startTimeOutCheck();

        if (!result) {
            onFailedT("写入数据出错", 10007);
        }
        BleLog.i(options.tagName, "checkString result:" + result);
    }

    //添加配网结果扭转
    public SigNetConfigManager setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
        return this;
    }


    public SigNetConfigManager setOptions(Options options) {
        this.options = options;
        if (bluetoothController != null) {
            bluetoothController.setOptions(options);
        }
        return this;
    }

    //开始配网超时机制
    public void startTimeOutCheck() {
        // Each call posts one more runnable, so start clears older ones through cancelCheck first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isConfiguring && configCallback != null) {
                    onFailedT("配置超时", 10005);
                }
            }
        }, 30000);
    }

    /**
     * 外部回调提醒
     */
    public void onFailedT(String error, int errorCode) {
        needConnect = true;
        isConfiguring = false;
        if (configCallback != null) {
            configCallback.onFailed(error, errorCode);
        }
    }

    //取消检测
    public void cancelCheck() {
        if (handler != null) {
            // A null token removes every callback and message posted to this handler, including
            // all pending timeouts.
            handler.removeCallbacksAndMessages(null);
        }
    }

    //清理工作
    public void clear() {
        cancelCheck();

        if (bluetoothController != null) {
            bluetoothController.disConnect();
        }

        // Dropping the callback means later controller events reach no listener.
        configCallback = null;
        needConnect = true;
        isConfiguring = false;
        context = null;
    }
}
