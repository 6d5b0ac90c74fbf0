/*
 * Envelope holding one WXEntity in its data field; getData returns null until something sets it.
 */
package com.drabeto.cloud.mvp.model.entity;

public class WXInfoEntity {
    private WXEntity data;

    public WXEntity getData() {
        return data;
    }

    public void setData(WXEntity data) {
        this.data = data;
    }
}
