/* Stand-in for MVPArms (me.jessyan:arms:2.5.2): not served here; only the members this app calls. */
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
