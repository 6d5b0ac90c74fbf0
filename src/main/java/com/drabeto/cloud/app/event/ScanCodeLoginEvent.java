/*
 * Declares no fields; receivers distinguish it from other BaseEvent subclasses by type.
 */
package com.drabeto.cloud.app.event;

public class ScanCodeLoginEvent extends BaseEvent {
}
