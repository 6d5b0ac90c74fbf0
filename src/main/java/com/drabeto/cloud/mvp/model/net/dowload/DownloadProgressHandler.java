package com.drabeto.cloud.mvp.model.net.dowload;

import android.os.Handler;
import android.os.Looper;

import com.drabeto.cloud.mvp.model.entity.dowload.DownloadInfo;

/**
 * Carries FileDownloader's messages (0 finished, 1 progress, 2 failed) to the main thread.
 */
public abstract class DownloadProgressHandler implements DownloadCallBack {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void sendMessage(int what, DownloadInfo info) {
        mHandler.post(() -> {
            switch (what) {
                case 0:
                    onCompleted(info.getFile());
                    break;
                case 1:
                    onProgress(info);
                    break;
                case 2:
                    onError(info.getErrorMsg());
                    break;
                default:
                    break;
            }
        });
    }
}
