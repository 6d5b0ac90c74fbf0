/*
 * Streams a file as an OkHttp request body in 4096-byte chunks and reports progress as whole
 * percentages. contentLength and writeTo each read the file length on their own, so the file must
 * not change between them or the declared length will not match the bytes sent.
 */
package com.lorsalia.sdk.net.retrofit.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file body that reports how many percent of the file were written.
 */
public class ProgressRequestBody extends RequestBody {

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }

    private final File mFile;
    private final String mContentType;
    private final UploadCallbacks mListener;

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        mFile = file;
        mContentType = contentType;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mContentType);
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = mFile.length();
        byte[] buffer = new byte[4096];
        long written = 0;
        // Reset on each writeTo call, so a retried upload reports its percentages again from the
        // start.
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Integer percent of bytes written, and an empty file reports 100 rather than
                // dividing by zero. For a 10000-byte file after the first chunk: 4096 * 100 /
                // 10000 = 40.
                int percent = total == 0 ? 100 : (int) (written * 100 / total);
                // Fires only when the percent changes, so within one write the listener sees each
                // value at most once; a null listener is allowed and just skips reporting.
                if (mListener != null && percent != lastPercent) {
                    lastPercent = percent;
                    mListener.onProgressUpdate(percent);
                }
            }
        }
    }
}
