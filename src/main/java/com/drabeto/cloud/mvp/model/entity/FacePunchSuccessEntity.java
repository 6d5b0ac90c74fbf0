/*
 * Holds the result of a successful face punch as six Strings, including a face image URL and a
 * check time. Nothing is parsed or checked here.
 */
package com.drabeto.cloud.mvp.model.entity;

public class FacePunchSuccessEntity {
    private String address;
    private String checkGroupName;
    private String checkTime;
    private String faceUrl;
    /**
     * A String rather than a boolean, so callers must compare its text. The getter keeps the Is
     * prefix in its name.
     */
    private String isClocking;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCheckGroupName() {
        return checkGroupName;
    }

    public void setCheckGroupName(String checkGroupName) {
        this.checkGroupName = checkGroupName;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getIsClocking() {
        return isClocking;
    }

    public void setIsClocking(String isClocking) {
        this.isClocking = isClocking;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
