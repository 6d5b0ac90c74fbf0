/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * An Activity whose subject the framework feeds with its ActivityEvents.
 */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
