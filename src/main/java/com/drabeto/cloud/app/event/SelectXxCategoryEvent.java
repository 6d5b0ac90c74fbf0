/*
 * Event carrying one id string, fixed when the event is constructed.
 */
package com.drabeto.cloud.app.event;

public class SelectXxCategoryEvent extends BaseEvent {
    private String id;

    public SelectXxCategoryEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
