/*
 * Callback interface through which a download reports its finished file, a failure, or progress
 * updates.
 */
package com.drabeto.cloud.mvp.model.net.dowload;

import com.drabeto.cloud.mvp.model.entity.dowload.DownloadInfo;

import java.io.File;

public interface DownloadCallBack {

    void onCompleted(File file);

    void onError(Throwable e);

    void onProgress(DownloadInfo progress);

}
