/*
 * Adds no state to BaseEvent; receivers tell it apart by its type alone.
 */
package com.drabeto.cloud.app.event;

public class H5ReloadEvent extends BaseEvent {
}
