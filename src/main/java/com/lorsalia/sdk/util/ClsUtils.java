/*
 * Sets a Bluetooth pairing PIN by passing the PIN's UTF-8 bytes to BluetoothDevice.setPin and
 * returning its success flag.
 */
package com.lorsalia.sdk.util;

import android.bluetooth.BluetoothDevice;

import java.nio.charset.StandardCharsets;

public class ClsUtils {

    public static boolean setPin(Class<? extends BluetoothDevice> btClass, BluetoothDevice device, String pin) throws Exception {
        return device.setPin(pin.getBytes(StandardCharsets.UTF_8));
    }
}
