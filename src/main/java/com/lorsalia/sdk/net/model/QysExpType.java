/*
 * Lists three constants with no fields or methods attached.
 */
package com.lorsalia.sdk.net.model;

public enum QysExpType {
    BLUETOOTH_DISCONN, SEAL_MOVE, TIME_OUT_USE
}
