/*
 * Event carrying an id and a name as strings, both fixed at construction and not checked for null.
 */
package com.drabeto.cloud.app.event;

public class SelectZbEvent extends BaseEvent {
    private String id;
    private String name;

    public SelectZbEvent(String id, String name) {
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
