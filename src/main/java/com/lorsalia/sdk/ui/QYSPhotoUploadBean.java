/*
 * Holds the state of one photo in the upload list: its file path, upload address, progress value
 * and QYSUploadStatus. QYSPhotoUploadAdapter reads these fields to draw each row. The class is
 * Serializable and has only getters and setters.
 */
package com.lorsalia.sdk.ui;

import java.io.Serializable;

public class QYSPhotoUploadBean implements Serializable {
    private String filePath;
    private String uploadUrl;
    private int uploadProgress;
    /**
     * Null until set; the adapter's switch needs it set before a row is bound.
     */
    private QYSUploadStatus status;
    //加密后文件的保存路径
    private String encrptFilePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public QYSUploadStatus getStatus() {
        return status;
    }

    public void setStatus(QYSUploadStatus status) {
        this.status = status;
    }

    public String getEncrptFilePath() {
        return encrptFilePath;
    }

    public void setEncrptFilePath(String encrptFilePath) {
        this.encrptFilePath = encrptFilePath;
    }
}
