package com.drabeto.cloud.app.utils;

import android.content.Context;

import java.io.File;

public class GetApkDir {

    /**
     * Path of the update package for a version: apk/&lt;version&gt;.apk under the app's external files
     * folder (internal files folder when there is no external storage). The folder is created.
     */
    public static String initAPKDir(Context context, String version) {
        File dir = context.getExternalFilesDir("apk");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "apk");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, version + ".apk").getAbsolutePath();
    }
}
