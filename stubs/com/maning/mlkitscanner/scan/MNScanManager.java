/* Stand-in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner): not served here; only the members this app calls. No camera or scanner here: a scan opens no page and answers a failure. */
package com.maning.mlkitscanner.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

public class MNScanManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCLE = 2;
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";

    /** Answers on the main thread with RESULT_FAIL: there is no camera to scan with. */
    public static void startScan(Activity activity, MNScanConfig config, final MNScanCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra(INTENT_KEY_RESULT_ERROR, "没有可用的相机，无法扫码");
                callback.onActivityResult(RESULT_FAIL, data);
            }
        });
    }

    public static void closeScanPage() {
    }

    public static void openAlbumPage() {
    }
}
