/*
 * Event carrying one int type value, set once through the constructor.
 */
package com.drabeto.cloud.app.event;

public class DeleteZjEvent extends BaseEvent {
    private int type;

    public DeleteZjEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
