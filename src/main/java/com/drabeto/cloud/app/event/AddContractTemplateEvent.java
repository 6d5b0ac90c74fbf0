/*
 * Carries no fields; a post of this type is itself the whole signal.
 */
package com.drabeto.cloud.app.event;

public class AddContractTemplateEvent extends BaseEvent {
}
