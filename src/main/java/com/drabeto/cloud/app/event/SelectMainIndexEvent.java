/*
 * Event carrying an int position pos, fixed when it is created.
 */
package com.drabeto.cloud.app.event;

public class SelectMainIndexEvent extends BaseEvent {
    private int pos;

    public SelectMainIndexEvent(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
