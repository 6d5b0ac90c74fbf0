/*
 * Holds an enable switch and a way string as plain unchecked fields; enable starts false and way
 * starts null until set.
 */
package com.lorsalia.sdk.net.model;

public class DigitalWatermarkBean {
    private boolean enable;
    private String way;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }
}
