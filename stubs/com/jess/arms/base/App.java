/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
