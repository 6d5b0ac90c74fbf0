package com.drabeto.cloud.mvp.model.net.dowload;

import android.os.Handler;
import android.os.Looper;

import com.drabeto.cloud.mvp.model.entity.dowload.DownloadInfo;

/**
 * Takes FileDownloader's messages (0 finished, 1 progress, 2 failure) from any thread and hands
 * them to the DownloadCallBack methods on the main thread.
 */
public abstract class DownloadProgressHandler implements DownloadCallBack {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void sendMessage(final int what, final DownloadInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case 0:
                        onCompleted(info.getFile());
                        break;
                    case 1:
                        onProgress(info);
                        break;
                    default:
                        onError(info.getErrorMsg());
                        break;
                }
            }
        });
    }
}
