/*
 * Holds no data beyond BaseEvent; only its class carries meaning.
 */
package com.drabeto.cloud.app.event;

public class RefreshUIEvent extends BaseEvent {
}
