/*
 * Event carrying one int type value, fixed when it is created.
 */
package com.drabeto.cloud.app.event;

public class BkjfwEvent extends BaseEvent {
    private int type;

    public BkjfwEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
