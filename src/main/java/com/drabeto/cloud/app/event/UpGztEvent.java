/*
 * Has no members of its own; receivers match on its type only.
 */
package com.drabeto.cloud.app.event;

public class UpGztEvent extends BaseEvent {
}
