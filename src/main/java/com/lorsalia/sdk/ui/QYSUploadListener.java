/*
 * Callback pair for upload progress: a success count against a total, and completion.
 */
package com.lorsalia.sdk.ui;

public interface QYSUploadListener {

    void onUploading(int successCount, int totalCount);

    void onALlUpload();
}
