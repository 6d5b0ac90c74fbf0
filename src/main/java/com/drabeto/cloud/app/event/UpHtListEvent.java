/*
 * Event carrying one int flag, fixed when the event is created.
 */
package com.drabeto.cloud.app.event;

public class UpHtListEvent extends BaseEvent {
    private int flag;

    public UpHtListEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
