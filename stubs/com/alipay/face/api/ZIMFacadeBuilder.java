/* Stand-in for Alipay face verification ZIM (com.alipay.face.api, vendor AAR): not served here; only the members this app calls. No camera or verification service here: verify answers a failure. */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade(context);
    }
}
