/*
 * Streams an HTTP download into a file in 1024-byte chunks, updating the progress dialog with the
 * total bytes written so far.
 */
package com.gallelor.android.engine;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a file to a local path, showing its progress in the dialog. */
public class DownLoadFileTask {

    public static File getFile(String path, String filePath, ProgressDialog pd) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(5000);
        // Any status other than 200 returns null without creating the file or touching the dialog.
        if (conn.getResponseCode() != 200) {
            return null;
        }
        // The dialog's maximum is the Content-Length in bytes, so progress 2048 of 4096 shows
        // halfway.
        pd.setMax(conn.getContentLength());
        File file = new File(filePath);
        InputStream is = conn.getInputStream();
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
        } catch (Exception e) {
            // When the target file cannot be opened, the input stream and connection are released
            // before the error is rethrown to the caller.
            is.close();
            conn.disconnect();
            throw e;
        }
        try {
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                total += len;
                pd.setProgress(total);
            }
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
