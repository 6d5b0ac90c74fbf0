/*
 * Two helpers that pass work to other apps: one walks the installed-package list looking for one
 * fixed package name, the other wraps a plain-text send intent in a system chooser.
 */
package com.drabeto.cloud.app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class ShareUtils {

    /**
     * Whether WeChat (com.tencent.mm) is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // A null list counts as not installed; the loop stops at the first exact name match.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shares plain text through the system chooser.
     */
    public static void sysShare(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Only a non-Activity context needs the new-task flag to start an activity.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
