/*
 * Five lowercase constants, so name() returns each exactly as written, for example "success".
 */
package com.lorsalia.sdk.net.model;

public enum WaterMarkStatus {
    none, start, verifing, success, faild
}
