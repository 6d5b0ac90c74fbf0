/* Stand-in for Tencent Bugly (com.tencent.bugly:crashreport:4.0.4): a crash-report service, not served here; does nothing.
 * Only the members this app calls. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
