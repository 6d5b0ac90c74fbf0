/*
 * Enumerates two battery reading kinds, LEVEL and PERCENT, with no fields or behaviour.
 */
package com.lorsalia.sdk.net.model;

public enum BatteryType {
    LEVEL, PERCENT
}
