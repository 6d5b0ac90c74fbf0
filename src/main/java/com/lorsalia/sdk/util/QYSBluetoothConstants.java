/*
 * Both public readers share one parser that takes the run of digits right after the first '=' and
 * returns it as an int, or 0 when the text is null, has no '=', has no digit after it, or
 * overflows an int.
 */
package com.lorsalia.sdk.util;

/**
 * Reads the numbers out of the seal's replies, e.g. "#SOXEAG=12$" (stamps used) and "#BN8XST=85$"
 * (battery).
 */
public class QYSBluetoothConstants {

    public static int getLeftCount(String msg) {
        return parseValue(msg);
    }

    public static int getPower(String msg) {
        return parseValue(msg);
    }

    private static int parseValue(String msg) {
        if (msg == null) {
            return 0;
        }
        int start = msg.indexOf('=');
        if (start < 0) {
            return 0;
        }
        StringBuilder digits = new StringBuilder();
        // Stops at the first non-digit, so "=85$" yields 85 and "=-3" yields 0.
        for (int i = start + 1; i < msg.length() && Character.isDigit(msg.charAt(i)); i++) {
            digits.append(msg.charAt(i));
        }
        if (digits.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(digits.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
