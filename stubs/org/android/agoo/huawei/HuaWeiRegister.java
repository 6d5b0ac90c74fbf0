/* Stand-in for the Umeng vendor push channel (com.umeng.umsdk huawei/xiaomi channel): not served here; only the members this app calls. No vendor push service here, so nothing registers. */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
