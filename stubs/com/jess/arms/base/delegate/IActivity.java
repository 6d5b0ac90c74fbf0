/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.base.delegate;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;

/**
 * The activity contract the framework drives through its activity lifecycle callbacks, so the
 * activity itself does none of this: while the activity is created it registers the activity with
 * EventBus (when {@link #useEventBus()} and it has a @Subscribe method) and calls
 * {@link #setupActivityComponent}; once its onCreate has returned it calls {@link #initView},
 * sets the returned layout as content view and binds ButterKnife (unless 0), then calls
 * {@link #initData}. It unbinds and unregisters when the activity is destroyed.
 */
public interface IActivity {
    void setupActivityComponent(AppComponent appComponent);

    int initView(Bundle savedInstanceState);

    void initData(Bundle savedInstanceState);

    default boolean useEventBus() {
        return true;
    }

    /**
     * Whether the framework's (and the ConfigModules') fragment lifecycle callbacks are registered
     * on this activity's fragment manager.
     */
    default boolean useFragment() {
        return true;
    }
}
