/*
 * Holds a name, a bluetooth string and a long junctionSealOnceTime whose unit this class does not
 * fix; the long reads 0 until set, the strings null.
 */
package com.lorsalia.sdk.net.model;

public class SealUseSealBean {
    private String name;
    private String bluetooth;
    private long junctionSealOnceTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public long getJunctionSealOnceTime() {
        return junctionSealOnceTime;
    }

    public void setJunctionSealOnceTime(long junctionSealOnceTime) {
        this.junctionSealOnceTime = junctionSealOnceTime;
    }
}
