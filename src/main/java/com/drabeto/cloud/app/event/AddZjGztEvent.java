/*
 * Event carrying an int type; the no-argument constructor leaves type at 0.
 */
package com.drabeto.cloud.app.event;

public class AddZjGztEvent extends BaseEvent {
    private int type;

    public AddZjGztEvent() {
    }

    public AddZjGztEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
