/*
 * Listener for the Bluetooth controller's events. The scan, connect, MTU and service-attached
 * hooks default to doing nothing, while connection, disconnection, failure, received messages and
 * write results must be handled by every subclass.
 */
package com.lorsalia.sdk.signet.callbacks;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

public abstract class BluetoothOperateCallback {
    public void onStartScan() {
    }
    public void onScanResult(BluetoothDevice device) {
    }
    public void onStartConnect() {
    }
    public void onMtuChange(BluetoothGatt bluetoothGatt) {
    }

    public void onServiceAttached(){

    }

    public abstract void onDevicesConnect();

    public abstract void onDevicesDisConnect(int errorCode);

    public abstract void onFailed(int errorCode);

    public abstract void onReceiveMessage(String message);

    public abstract void onWriteMessageResult(String message, int code);
}
