/* Stand-in for the Umeng vendor push channel (com.umeng.umsdk huawei/xiaomi channel): not served here; only the members this app calls. No vendor push service here, so nothing registers. */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
