/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A Fragment whose subject the framework feeds with its FragmentEvents.
 */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
