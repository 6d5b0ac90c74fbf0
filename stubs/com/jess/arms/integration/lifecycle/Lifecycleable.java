/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.integration.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {
    Subject<E> provideLifecycleSubject();
}
