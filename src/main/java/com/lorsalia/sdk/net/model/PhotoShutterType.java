/*
 * Lists four constants; the enum carries no fields or methods, so only identity and declaration
 * order matter.
 */
package com.lorsalia.sdk.net.model;

public enum PhotoShutterType {
    AUDIT_MONITOR, SEAL_RESHOOT_ULOAD, SEAL_USED_CALLBACK, WATER_MARK_VERIFY
}
