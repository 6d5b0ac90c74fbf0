/* Stand-in for xUtils3 (org.xutils:xutils:3.8.12): not served here; only the members this app calls. */
package org.xutils;

import android.app.Application;

public final class x {

    private x() {
    }

    public static class Ext {

        /** This app uses no other xUtils part, so there is nothing to set up. */
        public static void init(Application app) {
        }
    }
}
