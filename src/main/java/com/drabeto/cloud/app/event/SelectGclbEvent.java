/*
 * Event carrying a name and an optional id; the name-only constructor leaves id null, so getId()
 * callers must allow for null.
 */
package com.drabeto.cloud.app.event;

public class SelectGclbEvent extends BaseEvent {
    private String id;
    private String name;

    public SelectGclbEvent(String name) {
        this.name = name;
    }

    public SelectGclbEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
