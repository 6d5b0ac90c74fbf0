/*
 * A Serializable holder for one seal-use session. The Intent-derived ids and the shutter delay are
 * set when QYSSealModel is built, and the server response, auth id, Bluetooth number and remaining
 * count are set in setupData. The flags are read and written by screen code while use goes on; for
 * example, hasUsing feeds QYSSealModel.uploadBlueDisconnectExp. getTotalCount and getSealAppendId
 * read the stored response, so they need it to be set first.
 */
package com.lorsalia.sdk.ui;

import com.lorsalia.sdk.net.model.SealAuthResponse;

import java.io.Serializable;

/**
 * 功能：用印信息
 */
public class QYSUsingInfo implements Serializable {

    private String mBusinessId;
    private String mDeviceNo;
    private String mAccount;
    private String mBluetoothNo;
    private String mSealId;
    private String mExitTipsDefine;
    private String mAuthId;
    /**
     * Comes from the shutter_delay extra, or 500 when that extra is absent.
     */
    private long mCameraShutterDownDelay;

    /**
     * Seeded from the auth's left count. QYSSealModel treats any value above 0 as meaning more
     * uses remain when it picks buttons.
     */
    private int mLeftCount;

    /**
     * 是否尝试过连接成功
     */
    private boolean hasConnected;

    /**
     * Only stored and returned here.
     */
    private boolean hasRecord;

    /**
     * 是否已经开始用印
     */
    private boolean hasUsing;

    /**
     * 真实的onpause兼容部分设备重启相机问题
     */
    private boolean isRealOnPause = true;

    /**
     * Stays null until QYSSealModel.setupData stores the server result.
     */
    private SealAuthResponse response;

    public String getBusinessId() {
        return mBusinessId;
    }

    public void setBusinessId(String mBusinessId) {
        this.mBusinessId = mBusinessId;
    }

    public String getDeviceNo() {
        return mDeviceNo;
    }

    public void setDeviceNo(String mDeviceNo) {
        this.mDeviceNo = mDeviceNo;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(String mAccount) {
        this.mAccount = mAccount;
    }

    public String getBluetoothNo() {
        return mBluetoothNo;
    }

    public void setBluetoothNo(String mBluetoothNo) {
        this.mBluetoothNo = mBluetoothNo;
    }

    public String getSealId() {
        return mSealId;
    }

    public void setSealId(String mSealId) {
        this.mSealId = mSealId;
    }

    public String getExitTipsDefine() {
        return mExitTipsDefine;
    }

    public void setExitTipsDefine(String mExitTipsDefine) {
        this.mExitTipsDefine = mExitTipsDefine;
    }

    public int getLeftCount() {
        return mLeftCount;
    }

    public void setLeftCount(int mLeftCount) {
        this.mLeftCount = mLeftCount;
    }

    /**
     * Read fresh from the response each time, unlike the left count, which is copied once.
     */
    public int getTotalCount() {
        return response.getAuth().getCount();
    }

    public boolean isHasConnected() {
        return hasConnected;
    }

    public void setHasConnected(boolean hasConnected) {
        this.hasConnected = hasConnected;
    }

    public boolean isHasUsing() {
        return hasUsing;
    }

    public void setHasUsing(boolean mUsing) {
        this.hasUsing = mUsing;
    }

    public String getAuthId() {
        return mAuthId;
    }

    public void setAuthId(String mAuthId) {
        this.mAuthId = mAuthId;
    }

    public SealAuthResponse getResponse() {
        return response;
    }

    public void setResponse(SealAuthResponse response) {
        this.response = response;
    }

    public long getCameraShutterDownDelay() {
        return mCameraShutterDownDelay;
    }

    public void setCameraShutterDownDelay(long cameraShutterDownDelay) {
        mCameraShutterDownDelay = cameraShutterDownDelay;
    }

    public boolean isRealOnPause() {
        return isRealOnPause;
    }

    public void setRealOnPause(boolean realOnPause) {
        isRealOnPause = realOnPause;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }

    /**
     * 是否显示流程右录制上传
     *
     * @return
     */
    public boolean showRecordBtn() {
        return hasConnected;
    }

    /**
     * 从审核返回数据中获取sealAppendId
     */
    public String getSealAppendId() {
        // Throws if called before the response is stored, since getResponse() is null until then.
        return getResponse().getAuth().getSealAppendId();
    }
}
