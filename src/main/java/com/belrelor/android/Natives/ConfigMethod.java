/*
 * getLocalMacAddressFromIp returns the first non-loopback interface's hardware address as
 * colon-separated upper-case hex. LocalMacAddressToInt hashes such a string to a non-negative int.
 */
package com.belrelor.android.Natives;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * This device's hardware id (hid) for the meeting server, from a network interface's MAC address.
 */
public class ConfigMethod {
    public static String getLocalMacAddressFromIp(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac == null || mac.length == 0 || ni.isLoopback()) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // %02X prints each byte as two hex digits, negative ones included: -1 gives FF
                    // and 10 gives 0A.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
        }
        // Reached when no interface qualifies or the lookup throws; any exception is dropped
        // without logging.
        return "00:00:00:00:00:00";
    }

    public static int LocalMacAddressToInt(String mac) {
        if (mac == null) {
            return 0;
        }
        // Clearing the sign bit keeps the result within 0 to Integer.MAX_VALUE; different
        // addresses can hash to one value.
        return mac.replace(":", "").hashCode() & 0x7fffffff;
    }
}
