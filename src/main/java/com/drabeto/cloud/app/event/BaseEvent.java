/*
 * Subclasses post themselves on greenrobot's shared default EventBus.
 */
package com.drabeto.cloud.app.event;

import org.greenrobot.eventbus.EventBus;

public class BaseEvent {
    public final void post() {
        EventBus.getDefault().post(this);
    }

    /**
     * The bus also keeps this as the latest sticky event of its class.
     */
    public final void postSticky() {
        EventBus.getDefault().postSticky(this);
    }
}
