/*
 * Manages one BLE link to a single device picked by its address: a scan finds the device, a GATT
 * connection follows, and a service and characteristic lookup attaches a channel for text
 * commands. Scan, GATT and timer callbacks post codes to one Handler, and that Handler runs every
 * step that touches the client callback, so those steps happen in order on its looper. Incoming
 * notification chunks are joined into `#...$` commands and dispatched by their prefix. A timer
 * polls battery level once connected. A two-second retry window and the flags `canBleReceiveClose`
 * and `isRealDeviceDiscovery` decide whether a drop is reported or silently reconnected.
 */
package com.lorsalia.sdk.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.lorsalia.sdk.net.model.BatteryType;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LorsaLiaConnecter {
    private static final String TAG = "QYSBluetoothConnecter";
    public static final String ACTION_UPDATE_DEVICE_LIST = "action.update.device.list";
    public static final String ACTION_STOP_CONNECT = "action.stop.connect";
    // 一个需要连接的外设被搜索连接到
    public static final String ACTION_CONNECTED_ONE_DEVICE = "action.connected.one.device";
    public static final String ACTION_RECEIVE_MESSAGE_FROM_DEVICE = "action.receive.message";
    /**
     * Battery polling starts 1.5 s after services are discovered and then repeats every 5 s.
     */
    private static final long BATTERY_DELAY_TIME     = 1500;
    private static final long BATTERY_LOOP_TIME      = 5000;
    /**
     * Codes for `message.what` on `serviceHandler`; each is handled by one case in its switch.
     */
    private static final int WM_STOP_SCAN_BLE                = 1;
    private static final int WM_BLE_CONNECTED                = 2;
    private static final int WM_BLE_CONNECTED_STATE_CHANGE    = 3;        // 蓝牙连接状态变化
    private static final int WM_RECEIVE_MSG_FROM_BLE        = 4;        // 从远程蓝牙设备接收到的消息
    private static final int WM_STOP_CONNECT                 = 5;
    private static final int WM_ChANNEL_ATTACHED             = 6;
    private static final int WM_BLE_AUTO_RETRY_CONNECT       = 7;
    private static final int WM_BLE_CAN_RECEVER              = 8;
    private static final int WM_BLE_SEND_BATTERY             = 9;
    /**
     * The device's command service; `findService` looks it up by a case-insensitive string
     * compare.
     */
    private static final String UUID_SERVER="0000ffe0-0000-1000-8000-00805f9b34fb";// 服务
    /**
     * One characteristic carries both directions: `write` sets its value and notifications on it
     * arrive in `onCharacteristicChanged`.
     */
    private static final String UUID_NOTIFY = "0000ffe1-0000-1000-8000-00805f9b34fb";// 写和接收
    private static final String INTENT_EXTRA = "INTENT_EXTRA";

    /**
     * One shared instance per process, and the Context kept from the first `getInstance` call.
     */
    private static LorsaLiaConnecter instance = null;
    private static Context mContext;
    /**
     * While false, a GATT disconnect is not reported as `onDevicesDisConnect`. It is cleared on
     * connect and on each retry, and set again 2 s after services are found or when a new scan
     * starts.
     */
    private boolean canBleReceiveClose = true;
    /**
     * Serves as both the wait for service discovery before a reconnect and the grace period before
     * disconnects are reported again.
     */
    private final long BLE_RETRY_TIME = 2 * 1000;
    private OnDevicesCallback mOnDevicesCallback;
    private CommandCallback commandCallback;
    private String mDeviceNo;
    private BluetoothAdapter bleAdapter;
    /**
     * True only after `onServicesDiscovered`; `connect` and `startScanBLE` clear it, and the retry
     * and disconnect handling both depend on it.
     */
    private boolean isRealDeviceDiscovery;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothDevice mBluetoothDevice;
    private BluetoothGattCharacteristic mBluetoothGattCharacteristic;
    private boolean isBleClosed = true;             // 蓝牙是否已经关闭

    /**
     * Holds notification text until a chunk ends in `$`, so a command split over several packets
     * is parsed only once it is complete.
     */
    private String mIncompleteOrder = "";           // 不完整的命令
    private String[] mDeviceVersionArray = new String[]{"4371", "4351"};                    // 支持独立识别电池电量版本设备
    private String[] mDeviceGyroscopeArray = new String[]{"4390", "4351"};
    private BatteryType mBatteryType = BatteryType.PERCENT;
    private boolean supportGyroscope;
    private boolean isGyroscopeRealMove;
    private Timer mBatteryTimer;
    private BatteryTimeTask mBatteryTimeTask;
    /**
     * Set just before each battery query, so a `#BN8XST=` reply is accepted only once per request.
     */
    private boolean requestBattery;

    @SuppressLint({"HandlerLeak", "NewApi"})
    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            final BluetoothDevice device = result.getDevice();
            // The scan target is matched by MAC address with the colons removed and compared
            // case-sensitively. For example, `AA:BB:CC:DD:EE:FF` matches a deviceNo of
            // `AABBCCDDEEFF`.
            if (TextUtils.equals(mDeviceNo, device.getAddress().replace(":", ""))) {
                // Scanning is stopped before connecting, and the device is stored so that the
                // auto-retry can reconnect to it without scanning again.
                stopScanBLE();
                Log.d(TAG, String.format("connect(%s)", device.getAddress()));
                mBluetoothDevice = device;
                connect(device);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    @SuppressLint({"HandlerLeak", "NewApi"})
    Handler serviceHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case WM_STOP_SCAN_BLE: {
                    if (!isBleClosed) {
                        stopScanBLEByTimeOut();
                    }
                }
                break;
                // Once the channel exists, the handler turns the device area off, waits 200 ms so
                // the two writes do not overlap, then asks for the firmware version. The `#FWVER=`
                // reply sets the battery type and gyroscope support.
                case WM_ChANNEL_ATTACHED: {
                    if (mOnDevicesCallback != null) {
                        mOnDevicesCallback.onChannelAttached();

                        deviceAreaClose();
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        deviceConfigGet();
                    }
                }
                break;
                case WM_BLE_SEND_BATTERY: {
                    // The flag is set before writing, so the battery reply counts even if it
                    // arrives before `write` returns.
                    requestBattery = true;
                    write("#HJF5FE$");
                }

                break;
                case WM_STOP_CONNECT: {
                    // Both flags are checked again here because a retry or a new connection may
                    // have changed them between the post and the handling.
                    if (mOnDevicesCallback != null && isRealDeviceDiscovery && canBleReceiveClose) {
                        mOnDevicesCallback.onDevicesDisConnect();
                    }
                    if (mBatteryTimer != null && isRealDeviceDiscovery && canBleReceiveClose) {
                        mBatteryTimer.cancel();
                        mBatteryTimer = null;
                    }
                }

                break;
                case WM_BLE_CONNECTED: {
                    if (mOnDevicesCallback != null) {
                        mOnDevicesCallback.onDevicesConnect();
                    }

                    // Any earlier timer is cancelled first, so a reconnect never leaves two
                    // polling timers running.
                    if (mBatteryTimer != null) {
                        mBatteryTimer.cancel();
                    }
                    mBatteryTimeTask = new BatteryTimeTask();
                    mBatteryTimer = new Timer();
                    mBatteryTimer.schedule(mBatteryTimeTask, BATTERY_DELAY_TIME, BATTERY_LOOP_TIME);
                }
                break;
                case WM_RECEIVE_MSG_FROM_BLE: {
                    if (mOnDevicesCallback != null) {
                        String receiveMsg = message.getData().getString(INTENT_EXTRA);
                        if (commandCallback != null) {
                            commandCallback.onCommandCallback("【S -> M】蓝牙回调的信息：" + receiveMsg);
                        }
                        // `$PRESSTOOLONG#` comes straight from the fast path in
                        // `onCharacteristicChanged`. `#PRESSTOOLONG$` comes through the normal
                        // reassembly.
                        if ("$PRESSTOOLONG#".equals(receiveMsg) || "#PRESSTOOLONG$".equals(receiveMsg)) {
                            // 长按指令 两种格式都需处理
                            mOnDevicesCallback.onLongPress();
                        }
                        // A count message also clears `isGyroscopeRealMove`, which cancels a
                        // pending move report that is still inside its 1.5 s window.
                        if (receiveMsg.startsWith("#SOXEAG=")) {      // 陀螺仪移动防误触
                            isGyroscopeRealMove = false;
                            mOnDevicesCallback.onReceiveLeftCount(QYSBluetoothConstants.getLeftCount(receiveMsg));
                        } else if (receiveMsg.startsWith("#BN8XST=") && requestBattery && receiveMsg.length() <= 12) {        // 获取电池电量
                            requestBattery = false;

                            mOnDevicesCallback.onBatteryPower(QYSBluetoothConstants.getPower(receiveMsg), mBatteryType);
                        } else if (receiveMsg.equals("#ERLOQS2G$")) {     // 低电量
                            mOnDevicesCallback.onReceiveBatteryLow();
                        } else if (receiveMsg.equals("#R1UTBNCM$")) {
                            // 不处理
                        } else if (receiveMsg.startsWith("#FWVER=V")) {     // 获取设备信息
                            parseDeveceInfo(receiveMsg);
                        } else if (receiveMsg.equals("#MOVEINUSE$")) {   // 陀螺仪移动的时候调用此方法
                            // When the client does not audit moves, a move is reported only if no
                            // count message arrives within 1.5 s; otherwise it is reported at
                            // once.
                            if (mOnDevicesCallback != null && !mOnDevicesCallback.isPhotoAuditWithDeviceMove()) {
                                isGyroscopeRealMove = true;
                                serviceHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mOnDevicesCallback != null && isGyroscopeRealMove) {
                                            mOnDevicesCallback.onReceiveGyroscope();
                                        }
                                    }
                                }, 1000 + 500);
                            } else {
                                mOnDevicesCallback.onReceiveGyroscope();
                            }
                        } else if (receiveMsg.equals("#MOOVERFLOW$")) {  // 陀螺仪恢复后不移动时 调用此方法
                            if (mOnDevicesCallback != null) {
                                mOnDevicesCallback.onUnReceiveGyroscope();
                            }
                        }
                    }
                }
                break;

                // This runs when services were not discovered within 2 s of connecting. `connect`
                // closes the old GATT first, and clearing `canBleReceiveClose` keeps that forced
                // disconnect from being reported.
                case WM_BLE_AUTO_RETRY_CONNECT:         // 搜索连接不成功再次主动连接一次
                    if (!isRealDeviceDiscovery) {
                        canBleReceiveClose = false;         // 确保在下次连接成功或者断开连接时取消重连
                        connect(mBluetoothDevice);
                    }
                    break;
                // Fires 2 s after service discovery, ending the window in which disconnects are
                // ignored.
                case WM_BLE_CAN_RECEVER: {
                    Log.e(TAG, " canBleReceiveClose time : " + System.currentTimeMillis());
                    canBleReceiveClose = true;
                }
            }
            // Returning false lets the Handler's own `handleMessage` run too; it does nothing
            // here.
            return false;
        }
    });

    /**
     * Runs on the Timer thread and only posts to the Handler, so the write and flag change happen
     * on the Handler's looper.
     */
    class BatteryTimeTask extends TimerTask {
        @Override
        public void run() {
            serviceHandler.sendEmptyMessage(WM_BLE_SEND_BATTERY);
        }
    }

    private LorsaLiaConnecter() {

    }

    /**
     * 获取实例
     *
     * @param context Context
     * @return LorsaLiaConnecter
     */
    public static LorsaLiaConnecter getInstance(Context context) {
        // The Context is stored only the first time; a Context passed to later calls is ignored.
        if (instance == null) {
            instance = new LorsaLiaConnecter();
        }
        if (mContext == null) {
            mContext = context;
        }
        return instance;
    }

    // 如果设备支持低功耗蓝牙，将执行此操作
    public boolean initBLE() {
        // 首先检查设备上是否有BLE功能
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        // 初始化蓝牙适配器。对于API 18及更高版本，获取对BluetoothAdapter的引用
        // 整个应用程序的蓝牙管理器
        final BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);

        // Below API 18 the adapter is never assigned, so this method returns false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bleAdapter = bluetoothManager.getAdapter();
        }
        // 检查设备是否支持蓝牙
        if (bleAdapter == null) {
            return false;
        }
        return true;
    }

    /**
     * For example, `#FWVER=V4371(1.201014)` gives `4371(1.201014)`. Its prefix matches 4371, the
     * text in parentheses splits into `1` and `201014`, and 201014 > 201013, so the type becomes
     * LEVEL. Any parse error leaves both settings unchanged.
     */
    private void parseDeveceInfo(String receiveMsg) {
        try {
            String version = receiveMsg.replaceAll("#FWVER=V", "");

            for (String unableVesion : mDeviceVersionArray) {
                if (version.startsWith(unableVesion)) {
                    String[] versions = version.substring(version.indexOf("(") + 1, version.indexOf(")")).split("\\.");
                    if (versions.length > 1 && Integer.parseInt(versions[1]) > 201013) {
                        mBatteryType = BatteryType.LEVEL;
                        break;
                    }
                }
            }

            // A 4351 prefix matches both lists, so the device gets level battery reporting if its
            // build number is high enough and also gyroscope support.
            for (String deviceVersion : mDeviceGyroscopeArray) {
                if (version.startsWith(deviceVersion)) {
                    supportGyroscope = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * 开启扫描
     *
     * @param deviceNo         设备编号
     * @param onDevicesCallback 回调函数
     */
    @SuppressWarnings("deprecation")
    public void startScanBLE(String deviceNo, OnDevicesCallback onDevicesCallback) throws Exception {
        // Each scan resets the connection flags and the per-device capabilities, so values from
        // the previous device do not carry over.
        if (TextUtils.isEmpty(deviceNo)) {
            throw new Exception("Device number can not be empty");
        }
        isRealDeviceDiscovery = false;
        canBleReceiveClose = true;
        mOnDevicesCallback = onDevicesCallback;
        mDeviceNo = deviceNo;
        isBleClosed = false;
        supportGyroscope = false;
        mBatteryType = BatteryType.PERCENT;
        if (bleAdapter != null && bleAdapter.getBluetoothLeScanner() != null) {
            bleAdapter.getBluetoothLeScanner().startScan(scanCallback);
        }
    }

    /**
     * 停止扫描
     */
    @SuppressWarnings("deprecation")
    public void stopScanBLE() {
        isBleClosed = true;
        if (bleAdapter != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (bleAdapter.getBluetoothLeScanner() != null) {
                    bleAdapter.getBluetoothLeScanner().stopScan(scanCallback);
                }
            }
        }
    }

    /**
     * 超时未连接上 停止扫描
     */
    private void stopScanBLEByTimeOut() {
        if (mOnDevicesCallback != null) {
            mOnDevicesCallback.onDevicesNotFind();
        }
        stopScanBLE();
    }

    /**
     * The seal the last scan found, or null before one is found.
     */
    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public boolean isBleOpen() {
        if (bleAdapter == null) {
            return false;
        }
        // Reports whether the adapter is switched on, not whether a device is connected.
        return bleAdapter.isEnabled();
    }

    @SuppressLint("NewApi")
    private void connect(BluetoothDevice device) {
        isRealDeviceDiscovery = false;
        disConnect();
        // On API 23 and above, dual-mode devices are forced onto the LE transport; `autoConnect`
        // is false, so this is a direct, one-time attempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
            mBluetoothGatt = device.connectGatt(mContext, false, mBluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            mBluetoothGatt = device.connectGatt(mContext, false, mBluetoothGattCallback);
        }
    }

    /**
     * 断开连接
     */
    public void disConnect() {
        // Clearing the field makes later `write` calls return false and a second `disConnect` do
        // nothing.
        if (null != mBluetoothGatt) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            Log.e(TAG, "disConnect");
        }
    }

    @SuppressWarnings("unused")
    private boolean write(String command) {
        if (null == mBluetoothGattCharacteristic) {
            return false;
        }
        if (null == mBluetoothGatt) {
            return false;
        }
        if (commandCallback != null) {
            commandCallback.onCommandCallback("【M -> S】 蓝牙--写入数据：" + command);
        }
        mBluetoothGattCharacteristic.setValue(command);
        Log.i(TAG, "蓝牙--写入数据：" + command);
        return mBluetoothGatt.writeCharacteristic(mBluetoothGattCharacteristic);
    }

    /**
     * Only the first service with a matching UUID is searched, and within it the first matching
     * characteristic.
     */
    private void findService(List<BluetoothGattService> gattServices) {
        for (BluetoothGattService gattService : gattServices) {
            if (gattService.getUuid().toString().equalsIgnoreCase(UUID_SERVER)) {
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                // 查找write
                for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    if (gattCharacteristic.getUuid().toString().equalsIgnoreCase(UUID_NOTIFY)) {
                        mBluetoothGattCharacteristic = gattCharacteristic;
                        break;
                    }
                }
                break;
            }
        }
        // The attach message is posted before notifications are enabled. The Handler runs it
        // later, so the enabling call comes first in practice unless the Handler runs on this
        // thread.
        if (null != mBluetoothGattCharacteristic) {
            serviceHandler.sendEmptyMessage(WM_ChANNEL_ATTACHED);
            // 可以在这里读(订阅)设备传过来的数据，但是我们这里需要在onCharacteristticChanged中读取数据
            mBluetoothGatt.setCharacteristicNotification(mBluetoothGattCharacteristic, true);
        }
    }

    /**
     * byte数组转String
     */
    private static String bytesToString(byte[] b) {
        StringBuffer sb = new StringBuffer("");
        // Decoded as UTF-8, the charset write() sends, so non-ASCII replies come through too.
        sb.append(new String(b, Charset.forName("UTF-8")));
        return sb.toString();
    }

    /**
     * 解除客户注册回调对象
     */
    public void unRegistCallBack() {
        // The pending retry is removed first, so a queued reconnect cannot fire after teardown.
        serviceHandler.removeMessages(WM_BLE_AUTO_RETRY_CONNECT);
        stopScanBLE();
        disConnect();
        if (mOnDevicesCallback != null) {
            mOnDevicesCallback = null;
        }
        if (mBatteryTimer != null) {
            mBatteryTimer.cancel();
        }
    }

    /**
     * 外部发送指令调用此方法 时 打开此接口....
     */
    public void setCommandCallback(CommandCallback commandCallback) {
        this.commandCallback = commandCallback;
    }

    /**
     * 关闭设备扫描回调
     */
    public void deviceAreaClose() {
        write("#IRDISABLE$");
    }

    /**
     * 开启设备扫描回调
     */
    public void deveceAreaOpen() {
        write("#IRENABLE$");
    }

    /**
     * 关锁...
     */
    public void lock() {
        write("#AHCF4A$");
    }

    /**
     * 使回调关闭后  陀螺仪不动  陀螺仪不会给我们反馈  调用此方法 所以调用此方法时必须 调用deviceAreaClose();
     */
    public void deviceGyroscopeClose() {
        if (supportGyroscope) {
            write("#MONMOTOFF$");
        }
    }

    /**
     * 使回调开启后  陀螺仪不用移动
     */
    public void deviceGyroscopeOpen() {
        if (supportGyroscope) {
            write("#MONMOTON$");
        }
    }

    /**
     * 给设备写入左印次数
     *
     * @param leftCount 次数
     */
    public void setLeftCount(int leftCount) {
        // This blocks the calling thread for 200 ms between two writes. For example, 12 sends
        // `#IRDISABLE$` and then `#FTVRC8F=12$`.
        write("#IRDISABLE$");
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        String code = String.format("#FTVRC8F=%s$", leftCount);
        write(code);
    }

    /**
     * 调用此方法 会 得到设备是否能支持 蓝牙打印配置。
     * 必须调用deviceAreaClose（） 否则 设备会一直发送信息
     */
    public void deviceConfigGet() {
        write("#FWVER$");
    }

    private BluetoothGattCallback mBluetoothGattCallback = new BluetoothGattCallback() {
        // 连接状态发生改变时调用
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.e(TAG, "newState : " + newState + " time : " + System.currentTimeMillis());
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED: {
                    // Cleared on connect so that drops during discovery or a retry are not
                    // reported; `WM_BLE_CAN_RECEVER` sets it again.
                    canBleReceiveClose = false;         // 确保在下次连接成功或者断开连接时取消重连
                    // 蓝牙已连接，尝试发现服务
                    gatt.discoverServices();
                    // If services are not discovered within 2 s, the retry reconnects to the same
                    // device; `onServicesDiscovered` removes this message.
                    serviceHandler.sendEmptyMessageDelayed(WM_BLE_AUTO_RETRY_CONNECT, BLE_RETRY_TIME);
                }
                break;
                case BluetoothProfile.STATE_DISCONNECTED: {
                    if (canBleReceiveClose) {
                        serviceHandler.sendEmptyMessage(WM_STOP_CONNECT);
                    }
                }
                break;
                // Connecting and disconnecting states close this GATT object outright.
                default: {
                    // 断开连接，关闭gatt并释放资源
                    gatt.disconnect();
                    gatt.close();
                }
                break;
            }
        }

        //收到BLE终端写入数据回调
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            String recieveOrder;
            try {
                recieveOrder = bytesToString(characteristic.getValue());
                // A null value makes the String constructor throw, and the catch drops that chunk.
                if ("".equals(recieveOrder)) return;
                if ("null".equals(recieveOrder)) return;
            } catch (Exception e) {
                return;
            }
            // This exact chunk skips the buffer and is sent on unchanged, so its leading `$` is
            // never treated as a command end.
            if ("$PRESSTOOLONG#".equals(recieveOrder)) {
                Message msg = new Message();
                Bundle b = new Bundle();// 存放数据
                Log.d(TAG, "蓝牙回调的信息：" + "$PRESSTOOLONG#");
                b.putString(INTENT_EXTRA, "$PRESSTOOLONG#");
                msg.setData(b);
                msg.what = WM_RECEIVE_MSG_FROM_BLE;
                serviceHandler.sendMessage(msg);
                return;
            }

            mIncompleteOrder = mIncompleteOrder + recieveOrder;
            if (mIncompleteOrder.endsWith("$")) {
                // For example, chunks `#ERLO`, `QS2G$#MOVE` and `INUSE$` make
                // `#ERLOQS2G$#MOVEINUSE$`, which splits into `#ERLOQS2G` and `#MOVEINUSE`. Split
                // removes the `$` marks, so each piece gets one added back, and pieces not
                // starting with `#` are dropped.
                String[] incompleteOrdersArray = mIncompleteOrder.split("\\$");
                mIncompleteOrder = "";
                for (int i = 0 ; i < incompleteOrdersArray.length ; i ++) {
                    if (incompleteOrdersArray[i].startsWith("#")) {
                        Message msg = new Message();
                        Bundle b = new Bundle();// 存放数据
                        String order = incompleteOrdersArray[i] + (incompleteOrdersArray[i].endsWith("$") ? "" : "$");
                        Log.d(TAG, "蓝牙回调的信息：" + order);
                        b.putString(INTENT_EXTRA, order);
                        msg.setData(b);
                        msg.what = WM_RECEIVE_MSG_FROM_BLE;
                        serviceHandler.sendMessage(msg);
                    }
                }
            } else {
                Log.d(TAG, "蓝牙回调的信息 印章命令不完整 : " + mIncompleteOrder);
            }
        }

        // 找到设备提供的服务时调用
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.e(TAG, "onServicesDiscovered :  time : " + System.currentTimeMillis());
            // Discovery cancels the retry, marks the link real, starts the battery timer through
            // `WM_BLE_CONNECTED`, and then opens a 2 s window in which disconnects are still
            // ignored.
            serviceHandler.removeMessages(WM_BLE_AUTO_RETRY_CONNECT);
            isRealDeviceDiscovery = true;
            serviceHandler.sendEmptyMessage(WM_BLE_CONNECTED);
            findService(gatt.getServices());        // 方法是遍历硬件支持的服务，当找到我们需要的服务的时候找到它的所有特征
            serviceHandler.sendEmptyMessageDelayed(WM_BLE_CAN_RECEVER, BLE_RETRY_TIME);
        }
    };

    /**
     * Every method is called on the Handler's looper.
     */
    public interface OnDevicesCallback {
        void onDevicesConnect();

        void onDevicesDisConnect();

        void onDevicesNotFind();

        void onChannelAttached();

        void onLongPress();

        void onReceiveLeftCount(int leftCount);

        void onBatteryPower(int power , BatteryType batteryType);

        void onReceiveBatteryLow();

        /**
         * Returning true makes `#MOVEINUSE$` report a move at once, with no 1.5 s delay.
         */
        boolean isPhotoAuditWithDeviceMove();

        void onReceiveGyroscope();

        void onUnReceiveGyroscope();
    }

    public  interface  CommandCallback{
        void onCommandCallback(String command);
    }
}
