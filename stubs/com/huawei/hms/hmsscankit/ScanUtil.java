/* Stand-in for HMS ScanKit (com.huawei.hms:scan): not served here; only the members this app calls. No camera or scanner here: a scan starts nothing and gives no result. */
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {
    /** The scan could not start: there is no scanner. */
    private static final int ERROR_NO_SCANNER = -1;

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return ERROR_NO_SCANNER;
    }
}
