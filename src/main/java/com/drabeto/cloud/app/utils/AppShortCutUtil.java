/*
 * The count goes out two ways, one after the other: a broadcast with the count, package and
 * launch-activity class, then a call to a launcher content provider. A failure of that provider
 * call is caught and dropped.
 */
package com.drabeto.cloud.app.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;

/**
 * Sets the unread number on the launcher icon through the launchers' badge broadcasts
 * (0 clears it). Launchers that know none of them ignore it.
 */
public class AppShortCutUtil {

    public static void setCount(int count, Context context) {
        if (context == null) {
            return;
        }
        // Negative counts are clamped to 0, so a negative value clears the badge just like 0.
        if (count < 0) {
            count = 0;
        }
        String packageName = context.getPackageName();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        ComponentName component = launch == null ? null : launch.getComponent();
        // With no launch intent or no component, the class extra is an empty string, not null.
        String className = component == null ? "" : component.getClassName();

        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", packageName);
        intent.putExtra("badge_count_class_name", className);
        context.sendBroadcast(intent);

        try {
            Bundle extra = new Bundle();
            extra.putString("package", packageName);
            extra.putString("class", className);
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception ignored) {
            // not a launcher with that provider
        }
    }
}
