/*
 * Mutable holder for one authorisation: an id, two counters and four boolean switches. Every field
 * is plain and unchecked, and each boolean reads false until its setter is called.
 */
package com.lorsalia.sdk.net.model;

public class SealUseAuthBean {
    private String id;
    /**
     * count and leftCount are independent ints; nothing here decrements leftCount or relates it to
     * count, and both read 0 until set.
     */
    private int count;
    private int leftCount;
    /**
     * sealAppendId is a separate id string beside id; neither is checked for null or empty.
     */
    private String sealAppendId;
    private boolean photo;
    private boolean encrypto;
    private boolean monitorSealUse;
    private boolean canReshootImage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public String getSealAppendId() {
        return sealAppendId;
    }

    public void setSealAppendId(String sealAppendId) {
        this.sealAppendId = sealAppendId;
    }

    public boolean isPhoto() {
        return photo;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public boolean isEncrypto() {
        return encrypto;
    }

    public void setEncrypto(boolean encrypto) {
        this.encrypto = encrypto;
    }

    public boolean isMonitorSealUse() {
        return monitorSealUse;
    }

    public void setMonitorSealUse(boolean monitorSealUse) {
        this.monitorSealUse = monitorSealUse;
    }

    public boolean isCanReshootImage() {
        return canReshootImage;
    }

    public void setCanReshootImage(boolean canReshootImage) {
        this.canReshootImage = canReshootImage;
    }
}
