/*
 * A started service that downloads one file at a time with OkHttp on a background thread, writing
 * it to the path GetApkDir gives for the version. Progress strings are handed to the main thread
 * through mainHandler, and ApkDownLoadEvent is posted from there. The final success or failure
 * handling also runs on the main thread, then clears downloading and stops the service.
 */
package com.drabeto.cloud.app.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.ToastUtils;
import com.drabeto.cloud.app.event.ApkDownLoadEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载更新包: downloads the extra "apk_url" to GetApkDir.initAPKDir(newVersion) and posts the progress as
 * ApkDownLoadEvent ("12.34%", "100.00%" when done).
 */
public class DownAPKService extends Service {
    /**
     * Events and toasts are sent from the main looper, not from the download thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set before the thread starts and cleared only on the main thread at the end; any start
     * command that arrives in between is ignored.
     */
    private boolean downloading;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || downloading) {
            return START_NOT_STICKY;
        }
        String apkUrl = intent.getStringExtra("apk_url");
        String newVersion = intent.getStringExtra("newVersion");
        if (StringUtil.isEmpty(apkUrl)) {
            ToastUtils.showShort("下载地址错误");
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        downloading = true;
        File file = new File(GetApkDir.initAPKDir(this, StringUtil.getString(newVersion)));
        new Thread(() -> download(apkUrl, file, startId), "apk-download").start();
        return START_NOT_STICKY;
    }

    private void download(String apkUrl, File file, int startId) {
        boolean ok = false;
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute();
            ResponseBody body = response.body();
            if (response.isSuccessful() && body != null) {
                long total = body.contentLength();
                long done = 0;
                String last = "";
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // Only partial progress is posted here. When the length is unknown (-1),
                        // no progress is sent and only the final "100.00%" appears.
                        if (total > 0 && done < total) {
                            // Example: 1,234 of 10,000 bytes formats as "12.34%". Locale.US keeps
                            // a dot as the decimal separator, and repeated values are skipped, so
                            // each distinct percentage is posted once.
                            String jd = String.format(Locale.US, "%.2f%%", done * 100f / total);
                            if (!jd.equals(last)) {
                                last = jd;
                                post(jd);
                            }
                        }
                    }
                }
                ok = true;
            }
            response.close();
        } catch (Exception e) {
            ok = false;
        }
        final boolean success = ok;
        // On failure the partial file is deleted, so an incomplete package isn't left at that
        // path.
        mainHandler.post(() -> {
            if (success) {
                new ApkDownLoadEvent("100.00%").post();
            } else {
                file.delete();
                ToastUtils.showShort("下载失败");
            }
            downloading = false;
            // stopSelf(startId) stops the service only if no later start command has arrived
            // since.
            stopSelf(startId);
        });
    }

    private void post(String jd) {
        mainHandler.post(() -> new ApkDownLoadEvent(jd).post());
    }
}
