/*
 * Event carrying one name string, fixed when the event is constructed.
 */
package com.drabeto.cloud.app.event;

public class SelectInitSubjectNameEvent extends BaseEvent {
    private String name;

    public SelectInitSubjectNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
