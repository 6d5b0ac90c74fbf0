/*
 * Keeps a root folder named qys under the app's external files directory, falling back to internal
 * files when external storage is unavailable, and hands out absolute paths of subfolders beneath
 * it. init must run first: it sets the root and the application context that getContext returns,
 * and each folder getter creates its folder on every call.
 */
package com.lorsalia.sdk.util;

import android.content.Context;

import java.io.File;

public class QYSFileUtils {

    private static File sRoot;
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        sRoot = new File(base, "qys");
        sRoot.mkdirs();
    }

    static Context getContext() {
        return sContext;
    }

    public static String getImagesPath() {
        return dir("images");
    }

    public static String getInternalSavaFaildImage() {
        return dir("faild");
    }

    /** Every file below the folder, depth first; empty when the folder is missing. */
    public static File[] getAllFile(String path) {
        java.util.List<File> out = new java.util.ArrayList<>();
        collect(new File(path), out);
        return out.toArray(new File[0]);
    }

    public static boolean deleteSDFile(String path) {
        File f = new File(path);
        // Only regular files are deleted; a directory or a missing path returns false.
        return f.isFile() && f.delete();
    }

    private static void collect(File dir, java.util.List<File> out) {
        File[] files = dir.listFiles();
        // listFiles returns null for a missing path or a non-directory, which ends that branch
        // quietly.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, out);
            } else {
                out.add(f);
            }
        }
    }

    private static String dir(String name) {
        // Before init, sRoot is null and the File constructor treats the name alone as a path
        // relative to the working directory.
        File d = new File(sRoot, name);
        // The mkdirs result is ignored; it is false when the folder already exists.
        d.mkdirs();
        return d.getAbsolutePath();
    }
}
