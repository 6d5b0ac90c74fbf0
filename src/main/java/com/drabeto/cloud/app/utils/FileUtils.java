/*
 * Static helpers for files: saving and recompressing bitmaps as JPEG, deleting a path, opening an
 * address in a browser chooser, and resolving a picked Uri to a file path. getRealPath tries the
 * file scheme first, then a _data query, then a primary external-storage document id. If none of
 * these gives an existing file, it copies the content into the cache folder through copyToCache
 * and copyStream.
 */
package com.drabeto.cloud.app.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Saves the bitmap as a JPEG under Pictures/ of the external storage and returns its path
     * (null if it could not be written).
     */
    public static String saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        // If the folder can't be made, opening the stream throws IOException and null is returned.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is IMG_ plus the current time in milliseconds.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Re-encodes the image file as JPEG with falling quality until it is at most targetSize bytes,
     * then writes it back to the same file. A file already small enough is left alone.
     */
    public static void compressBmpFileToTargetSize(File file, long targetSize) {
        // Missing files, and files already at or under targetSize, are left untouched; a
        // targetSize of 0 still compresses all the way down to quality 10.
        if (file == null || !file.exists() || file.length() <= targetSize) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality steps through 90, 80, and so on down to 10, so there are at most nine encodings.
        // The quality-10 result is written even if it is still above targetSize.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() > targetSize && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Once the file is decoded, it is overwritten with the JPEG bytes whatever its original
        // format was.
        try (FileOutputStream out = new FileOutputStream(file)) {
            baos.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }

    public static boolean deleteFile(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // False for directories, missing files or a failed delete; only regular files are removed.
        return file.isFile() && file.delete();
    }

    /**
     * Opens the address in the browser (which downloads what it points to).
     */
    public static void openBrowser(Context context, String url) {
        if (context == null || StringUtil.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // The chooser is shown every time, even when a default browser is set.
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } catch (ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, "没有可以打开链接的应用", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A file path for a picked Uri: file: Uris and media/documents with a _data column give their
     * own path; any other content is copied into the app's cache folder and that copy's path is
     * returned. Null when the Uri can't be read.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        // Schemes other than file and content, such as http, give null.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String path = queryData(context, uri);
        // Only primary-storage documents are mapped: an id like "primary:Download/a.pdf" becomes
        // the external storage folder plus /Download/a.pdf. Other volumes fall through to the
        // copy.
        if (path == null && DocumentsContract.isDocumentUri(context, uri)
                && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                path = Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        // A path is returned only if the file exists there; otherwise the content is copied, so
        // callers get an existing file path or null.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String queryData(Context context, Uri uri) {
        // A provider without a _data column either reports index -1 or throws; both cases give
        // null here.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
            // provider without a _data column
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
            // no display name
        }
        if (name != null) {
            // getName keeps only the last part of the display name, so "a/b.pdf" becomes "b.pdf"
            // inside the cache folder.
            name = new File(name).getName();
        }
        // Empty, "." and ".." names would not name a file, so they are replaced by file_ plus the
        // current time in ms.
        if (StringUtil.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        // A cache file with the same name is overwritten.
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // A null stream from the resolver gives null.
            if (in == null) {
                return null;
            }
            copyStream(in, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read returns -1. Neither stream is closed here; the caller's
        // try-with-resources closes them.
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
