/*
 * Plain holder for three strings: an openId, a phone number and a unionId, with no checks on any
 * of them. WXInfoEntity carries one of these in its data field.
 */
package com.drabeto.cloud.mvp.model.entity;

public class WXEntity {
    private String openId;
    private String phoneNumber;
    private String unionId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
