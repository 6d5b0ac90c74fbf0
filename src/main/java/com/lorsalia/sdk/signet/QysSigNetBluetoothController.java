/*
 * Drives one BLE seal device through scanning, connecting, setup and messaging, reporting each
 * step to a BluetoothOperateCallback on the main thread. Options and the callback must be set
 * before startScan, which scans for the address in options.deviceNo; a match stops the scan and,
 * when directConnect is set, opens a GATT connection. After connecting, the GATT callbacks chain
 * service discovery, an MTU request of 128, the lookup of the configured service and
 * characteristics, and a notification subscription whose descriptor write ends in
 * onServiceAttached. From then on writeMessage sends text through the write characteristic, and
 * notifications arrive as trimmed UTF-8 strings through onReceiveMessage. A scan ends on a match
 * or on either of two timeout checks, and both timeout checks report failure code 10003.
 */
package com.lorsalia.sdk.signet;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorsalia.sdk.signet.callbacks.BluetoothOperateCallback;
import com.lorsalia.sdk.util.BleLog;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * @Description 蓝牙印控制类
 */
class QysSigNetBluetoothController {

    private static final String TAG = "QysSigNetBluetoothController";
    /**
     * Descriptor that findService matches by UUID on the notify characteristic; writing
     * ENABLE_NOTIFICATION_VALUE to it is what starts notifications from the device.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Bound to the main looper, so every posted callback and the scan timeout task run on the main
     * thread.
     */
    private final Handler handler;
    /**
     * Assigned only in connect; getService, findService, setMtu and writeMessage all act on this
     * connection.
     */
    private BluetoothGatt bluetoothGatt;//蓝牙通讯接口
    /**
     * Stops realStartScan from starting a second LE scan, and lets the timeout task do nothing
     * once the scan has already stopped.
     */
    private boolean isScanning = false;//是否正在扫描
    private BluetoothAdapter bluetoothAdapter;
    private Options options;
    /**
     * Start time of the current scan, read by the timeout check in scanCallback; stopScan also
     * resets it to the current time.
     */
    private long scanningTime = 0;
    private final Context mContext;
    private BluetoothOperateCallback operateCallback;
    /**
     * Set true when a disconnect reports status 133, and cleared on each successful connect.
     */
    private boolean nextScan;
    /**
     * Stays null until findService locates the write characteristic, so writeMessage returns false
     * until setup has reached that point.
     */
    private BluetoothGattCharacteristic writeCharacteristic;

    public QysSigNetBluetoothController(Context context) {
        mContext = context;
        // The handler always uses the main looper, whatever thread constructs the controller.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The timeout is checked inside this callback and also by a delayed check posted when
     * scanning starts.
     */
    final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            BleLog.i(TAG, "onScanResult：" + device.toString());
            //超过扫描时限仍未找到目标设备则判定扫描失败
            final long now = System.currentTimeMillis();
            // Elapsed time minus the limit: with scanOutTime 10000 and a scan started at t=0, a
            // result at t=10001 gives 1 > 0 and counts as timed out, while a result at t=10000
            // does not.
            boolean timeOut = now - scanningTime - options.scanOutTime > 0;
            // The target check comes before the timeout check, so a late result for the target
            // still counts as a match. TextUtils.equals is case-sensitive, so deviceNo must use
            // the same letter case that getAddress returns.
            if (TextUtils.equals(options.deviceNo, device.getAddress())) {
                // Stopping the scan here also removes the pending timeout task, so 10003 cannot be
                // reported after a match.
                stopScan();
                if (options.directConnect) {
                    connect(device);
                }
                // When directConnect is set, connect has already posted onStartConnect, so the
                // callback sees onStartConnect before onScanResult.
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        operateCallback.onScanResult(device);
                    }
                });
            } else if (timeOut) {
                // Only a result from some other device reaches this branch; if no device
                // advertises at all, only scanTimeoutRunnable ends the scan.
                stopScan();
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        operateCallback.onFailed(10003);
                    }
                });
            }
        }
    };

    private final Runnable scanTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The task already runs on the main-looper handler, so it calls the callback directly
            // instead of through runOnUIThread.
            if (isScanning) {
                stopScan();
                operateCallback.onFailed(10003);
            }
        }
    };

    /**
     * Decodes the bytes as UTF-8 and trims leading and trailing whitespace and control characters.
     */
    private static String bytesToString(byte[] value) {
        StringBuffer stringBuffer = new StringBuffer("");
        stringBuffer.append(new String(value, Charset.forName("UTF-8")));
        return stringBuffer.toString().trim();
    }

    /**
     * Returns silently when the service or the notify characteristic is missing, and then
     * onServiceAttached never fires. writeCharacteristic is assigned before the notify check, so
     * writes can still work when notification setup fails.
     */
    private void findService(List<BluetoothGattService> bluetoothGattServices) {
        BluetoothGattService bluetoothGattService = getService(bluetoothGattServices);

        if (bluetoothGattService == null) {
            return;
        }

        writeCharacteristic = getCharacteristic(bluetoothGattService, UUID.fromString(options.writeCharacteristicUuid));
        BluetoothGattCharacteristic bluetoothGattCharacteristicNotify = getCharacteristic(bluetoothGattService, UUID.fromString(options.notifyCharacteristicUuid));
        if (bluetoothGattCharacteristicNotify == null) {
            return;
        }
        //-Notify的订阅
        boolean enableNotification = bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristicNotify, true);
        if (enableNotification) {
            List<BluetoothGattDescriptor> descriptorList = bluetoothGattCharacteristicNotify.getDescriptors();
            if (descriptorList != null && descriptorList.size() > 0) {
                for (BluetoothGattDescriptor descriptor : descriptorList) {
                    if (!CLIENT_CHARACTERISTIC_CONFIG.equals(descriptor.getUuid())) {
                        continue;
                    }
                    // The completion of this write arrives in onDescriptorWrite, which is the last
                    // step of setup.
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bluetoothGatt.writeDescriptor(descriptor);
                }
            }
        }
    }

    /**
     * Tries the direct UUID lookup first, then compares UUID strings while ignoring case, logging
     * each one; the fallback loop keeps the last match it finds.
     */
    private BluetoothGattCharacteristic getCharacteristic(BluetoothGattService bluetoothGattService, UUID uuid) {

        BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(uuid);
        if (characteristic == null) {
            List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = bluetoothGattService.getCharacteristics();
            Iterator<BluetoothGattCharacteristic> iterator = bluetoothGattCharacteristics.iterator();
            while (iterator.hasNext()) {
                BluetoothGattCharacteristic bluetoothGattCharacteristicServer = iterator.next();
                String currentUidString = bluetoothGattCharacteristicServer.getUuid().toString();
                BleLog.i(TAG, "Characteristic:" + currentUidString);
                if (uuid.toString().equalsIgnoreCase(currentUidString)) {
                    characteristic = bluetoothGattCharacteristicServer;
                }
            }
        }
        return characteristic;
    }

    /**
     * 根据UUID获取服务
     * @return
     */
    private BluetoothGattService getService(List<BluetoothGattService> bluetoothGattServices) {
        // UUID.fromString throws IllegalArgumentException when serviceUuid is malformed. If the
        // direct lookup fails, the first case-insensitive match in the list is returned, and null
        // if nothing matches.
        BluetoothGattService bluetoothGattService = bluetoothGatt.getService(UUID.fromString(options.serviceUuid));
        if (bluetoothGattService == null) {
            Iterator<BluetoothGattService> iterator = bluetoothGattServices.iterator();
            while (iterator.hasNext()) {
                BluetoothGattService next = iterator.next();
                BleLog.i(TAG, "service_uuid:" + next.getUuid().toString());
                if (next.getUuid().toString().equalsIgnoreCase(options.serviceUuid)) {
                    bluetoothGattService = next;
                    return bluetoothGattService;
                }
            }
        }
        return bluetoothGattService;
    }

    /**
     * 连接状态
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, final int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);

            // GATT callbacks arrive off the main thread, so every callback notification in this
            // object is posted through runOnUIThread.
            BleLog.i(TAG, "onConnectionStateChange：" + "status=" + status + ",newState=" + newState);

            if (newState == BluetoothProfile.STATE_CONNECTED) {
                ///连接成功
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        operateCallback.onDevicesConnect();
                    }
                });
                //发现服务
                bluetoothGatt.discoverServices();
                nextScan = false;
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED
                    || newState == BluetoothProfile.STATE_DISCONNECTING) {
                //连接断开
                //重新扫描回调
                if(status == 133){
                    nextScan = true;
                }
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        operateCallback.onDevicesDisConnect(status);
                    }
                });
            } else {
                //连接断开
                gatt.disconnect();
                gatt.close();
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        operateCallback.onDevicesDisConnect(status);
                    }
                });
            }
        }

        /**
         * 服务发现完成后请求MTU
         * @param gatt
         * @param status
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            BleLog.i(TAG, "onServicesDiscovered：status=" + status);
            // The MTU is requested whatever the discovery status. Setup continues only through
            // onMtuChanged, so when setMtu issues no request (API below 21, or connect() returning
            // false) findService never runs.
            setMtu(128);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // When the characteristic has a null value, the callback receives an empty string.
            String readMess = "";
            if (characteristic.getValue() != null) {
                readMess = bytesToString(characteristic.getValue()).trim();
                BleLog.i(TAG, "onCharacteristicChanged：" + "characteristic=" + readMess);
            }
            final String finalReadMess = readMess;
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    operateCallback.onReceiveMessage(finalReadMess);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            BleLog.i(TAG, "onCharacteristicRead：" + "characteristic=" + characteristic.getUuid() + ",status=" + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            BleLog.i(TAG, "onCharacteristicWrite：" + "characteristic=" + new String(characteristic.getValue()) + ",status=" + status);

            // Only successful writes are reported, always with result 0; a failed write produces
            // no callback.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                String writeMessage = "";
                if (characteristic.getValue() != null) {
                    writeMessage = bytesToString(characteristic.getValue());
                }
                String finalWriteMessage = writeMessage;
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        operateCallback.onWriteMessageResult(finalWriteMessage, 0);
                    }
                });
            }

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            BleLog.i(TAG, "onDescriptorRead：" + "descriptor=");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            // The descriptor status is not checked, so any completed descriptor write reports
            // onServiceAttached.
            BleLog.i(TAG, "onDescriptorWrite：Notify注册成功");

            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (operateCallback != null) {
                        operateCallback.onServiceAttached();
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            BleLog.i(TAG, "onMtuChanged：" + "mtu" + mtu + ",status=" + status);
            // Runs whatever the MTU status is, using the services found during discovery.
            findService(gatt.getServices());
        }

    };

    /**
     * 获取蓝牙适配器
     *
     * @return 蓝牙适配器
     */
    private BluetoothAdapter getBluetoothAdapter() {
        // The default adapter is fetched once and cached; realStartScan relies on this field
        // having been filled by the isSupportBle check.
        if (bluetoothAdapter == null)
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter;
    }

    /**
     * 当前设备是否支持蓝牙管理器
     *
     * @param context 上下文
     * @return 是否支持
     */
    private boolean isSupportBle(Context context) {
        // Also false when Bluetooth is switched off, so a disabled adapter is reported with 10002,
        // the same as missing BLE support.
        return isBleEnable() && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 检查蓝牙是否可用
     *
     * @return Flag
     */
    private boolean isBleEnable() {
        final BluetoothAdapter bluetoothAdapter = getBluetoothAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    /**
     * 开始扫描
     */
    public void startScan() throws Exception {
        // Preconditions are that options is set and deviceNo is non-empty; otherwise an exception
        // is thrown before anything is reported.
        if (TextUtils.isEmpty(options.deviceNo)) {
            throw new Exception("deviceNo can not be empty");
        }
        BleLog.i(TAG, "target Device:" + options.deviceNo);
        if (isSupportBle(mContext)) {
            // The returned device is discarded; getRemoteDevice throws IllegalArgumentException
            // for a malformed address, so this call only checks the address.
            getBluetoothAdapter().getRemoteDevice(options.deviceNo);
            realStartScan();
        } else {
            //不支持蓝牙
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    operateCallback.onFailed(10002);
                }
            });
        }
    }

    private void realStartScan() {
        scanningTime = System.currentTimeMillis();
        // The timeout is re-armed even when a scan is already running, so calling this again
        // extends the window without a second onStartScan.
        handler.removeCallbacks(scanTimeoutRunnable);
        handler.postDelayed(scanTimeoutRunnable, options.scanOutTime);
        if (isScanning)     //如果已经开启了扫描了，就无需继续
        {
            return;
        }
        isScanning = true;
        //蓝牙扫描需要时间，这里提前返回扫描开始的结果，其余结果在 scanCallback 中
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                operateCallback.onStartScan();
            }
        });
        bluetoothAdapter.startLeScan(scanCallback);
    }

    /**
     * 结束扫描
     */
    public void stopScan() {
        // Can be called when no scan is running: it clears the flag, cancels the timeout task and
        // stops the LE scan.
        isScanning = false;
        scanningTime = System.currentTimeMillis();
        handler.removeCallbacks(scanTimeoutRunnable);
        getBluetoothAdapter().stopLeScan(scanCallback);
    }

    public void connect(final BluetoothDevice device) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                operateCallback.onStartConnect();
            }
        });
        // autoConnect is false, so this makes a single direct connection attempt; the result
        // arrives in onConnectionStateChange.
        bluetoothGatt = device.connectGatt(mContext, false, gattCallback);
    }

    public void disConnect() {
        // Posts no callback and keeps the bluetoothGatt reference after closing it.
        if (bluetoothGatt != null) {
            BleLog.i(TAG, bluetoothGatt.getDevice().getName() + "将断开连接");
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
        }
    }

    public void setMtu(int mtu) {
        if (bluetoothGatt != null) {
            // requestMtu is issued only when connect() on the existing gatt returns true and the
            // API level is 21 or higher.
            if (bluetoothGatt.connect()) {             //连接标志
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    bluetoothGatt.requestMtu(mtu);
                }
            }
        }
    }

    public boolean writeMessage(String message) {
        if (writeCharacteristic == null) {
            BleLog.i(TAG, "writeMessage:mBluetoothGattCharacteristic = null");
            return false;
        }
        if (bluetoothGatt == null) {
            BleLog.i(TAG, "writeMessage:bluetoothGatt = null");
            return false;
        }
        writeCharacteristic.setValue(message);
        // A true result only means the write was queued; the outcome is reported later through
        // onCharacteristicWrite.
        boolean success = bluetoothGatt.writeCharacteristic(this.writeCharacteristic);
        BleLog.i(TAG, "writeMessage:success = " + success);
        return success;
    }

    /**
     * 在UI线程上执行
     *
     * @param runnable 在UI线程上执行的任务
     */
    public void runOnUIThread(Runnable runnable) {
        // Posts even when the caller is already on the main thread, so callbacks run later and in
        // the order they were posted; a null runnable is ignored.
        if (runnable != null)
            handler.post(runnable);
    }

    public void setOptions(Options options) {
        // Must be called before startScan; the scan callbacks and findService read these options
        // without checking for null.
        this.options = options;
    }

    public void setOperateCallback(BluetoothOperateCallback operateCallback) {
        // Must be set before scanning; onDescriptorWrite is the only place that checks it for null
        // before calling it.
        this.operateCallback = operateCallback;
    }

}
