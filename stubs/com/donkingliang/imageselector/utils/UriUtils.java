/* Stand-in for ImageSelector (com.github.donkingliang:ImageSelector:2.2.1): not served here; only the members this app calls. */
package com.donkingliang.imageselector.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {

    /** The media store's content Uri for the image at path, or a file Uri when the store does not list it; null if there is no such file. */
    public static Uri getImageContentUri(Context context, String path) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(images, cursor.getLong(0));
            }
        } catch (RuntimeException e) {
            // no media store to ask: fall back to the file itself
        }
        File file = new File(path);
        return file.exists() ? Uri.fromFile(file) : null;
    }
}
