/* Stand-in for Aliyun one-tap number auth (com.mobile.auth.gatewayauth, vendor AAR): not served here; only the members this app calls. No carrier gateway here: every token request answers a failure. */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Binds a custom layout on the login page; the page is never shown here, so it has no views. */
public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
