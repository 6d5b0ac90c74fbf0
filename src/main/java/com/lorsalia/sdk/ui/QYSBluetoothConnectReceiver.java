/*
 * Answers system Bluetooth pairing requests for the device held by the connector singleton. It
 * aborts the broadcast and supplies a fixed PIN through a utility, logging the result or any
 * exception. Requests from other devices are left untouched.
 */
package com.lorsalia.sdk.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorsalia.sdk.util.ClsUtils;
import com.lorsalia.sdk.util.LorsaLiaConnecter;

public class QYSBluetoothConnectReceiver extends BroadcastReceiver {
    /**
     * Fixed PIN supplied for every pairing request this receiver accepts.
     */
    private static final String PIN = "0000";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
            BluetoothDevice mBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only the seal the SDK found is paired with the PIN; any other device is left to the system.
            if (!mBluetoothDevice.equals(LorsaLiaConnecter.getInstance(context).getBluetoothDevice())) {
                return;
            }
            Log.e("JC", "QYSBluetoothConnectReceiver PAIRING_REQUEST");
            try {
                // Aborting the ordered broadcast keeps lower-priority receivers, such as the
                // system pairing dialog, from handling a request this receiver has already
                // claimed.
                abortBroadcast();
                // The PIN is set through the utility, using the device's runtime class; its
                // boolean result is only logged.
                boolean ret = ClsUtils.setPin(mBluetoothDevice.getClass(), mBluetoothDevice, PIN);
                Log.e("JC", "QYSBluetoothConnectReceiver ret : " + ret);
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.e("JC", "QYSBluetoothConnectReceiver Exception" + e1.getMessage());
            }
        }
    }
}
