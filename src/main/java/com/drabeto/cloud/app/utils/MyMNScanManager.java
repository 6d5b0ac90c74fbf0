package com.drabeto.cloud.app.utils;

import android.app.Activity;

import com.maning.mlkitscanner.scan.MNScanManager;
import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

/**
 * 扫码: opens the scan page with the given look; the result comes back through the callback
 * (status 0 with the codes under "INTENT_KEY_RESULT_SUCCESS", 1 with "INTENT_KEY_RESULT_ERROR").
 */
public class MyMNScanManager {

    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MNScanManager.startScan(activity, config, callback);
    }

    public static void closeScanPage() {
        MNScanManager.closeScanPage();
    }

    public static void openAlbumPage() {
        MNScanManager.openAlbumPage();
    }
}
