/* Stand-in for HMS ScanKit (com.huawei.hms:scan): not served here; only the members this app calls. No camera or scanner here: a scan starts nothing and gives no result. */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
