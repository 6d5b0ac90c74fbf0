/*
 * Event carrying one search text string, fixed when the event is constructed.
 */
package com.drabeto.cloud.app.event;

public class MessageListSearchEvent extends BaseEvent {
    private String text;

    public MessageListSearchEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
