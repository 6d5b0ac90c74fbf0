/*
 * Adds no fields to BaseEvent; the class itself is the whole message.
 */
package com.drabeto.cloud.app.event;

public class UpDbListEvent extends BaseEvent {
}
