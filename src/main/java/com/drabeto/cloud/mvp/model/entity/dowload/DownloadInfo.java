/*
 * Records the state of one download: bytes received so far against the total file size, a progress
 * number, a speed, elapsed time, the target file and any error. Every value is set from outside,
 * and nothing here derives one value from another. So progress stays at whatever was last stored,
 * even after currentSize changes.
 */
package com.drabeto.cloud.mvp.model.entity.dowload;

import java.io.File;

public class DownloadInfo {
    private long currentSize;
    /**
     * Holds the Throwable itself rather than a message string.
     */
    private Throwable errorMsg;
    private File file;
    private long fileSize;
    private int progress;
    private long speed;
    private long usedTime;

    public long getCurrentSize() {
        return currentSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public Throwable getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Throwable errorMsg) {
        this.errorMsg = errorMsg;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(long usedTime) {
        this.usedTime = usedTime;
    }
}
