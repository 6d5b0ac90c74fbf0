/*
 * Three constants for choosing a cache mode; the enum itself carries no behaviour.
 */
package com.drabeto.cloud.okhttp;

public enum CacheMode {
    No_Cache,

    Only_Cache,

    Cache_Net
}
