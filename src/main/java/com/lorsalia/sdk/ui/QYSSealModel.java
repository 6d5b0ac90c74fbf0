/*
 * Holds the state of one seal-use screen. The constructor fills a QYSUsingInfo from the launching
 * Intent's extras. setupData then copies the server's SealAuthResponse into it and picks the
 * starting display type, and setUiDisplayType moves the screen between display types afterwards.
 * The button types, the title and hint text, the exit tip and the Bluetooth-error flag are each
 * worked out on demand from the display type, the monitoring flag and the remaining use count.
 * Getters that read the response need setupData to have run first, because the response stays null
 * until then.
 */
package com.lorsalia.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.config.QYSManager;
import com.lorsalia.sdk.net.model.DigitalWatermarkBean;
import com.lorsalia.sdk.net.model.PhotoShutterType;
import com.lorsalia.sdk.net.model.QYSBtnType;
import com.lorsalia.sdk.net.model.QYSDisplayType;
import com.lorsalia.sdk.net.model.SealAuthResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：页面数据模型
 */
public class QYSSealModel {
    /**
     * Fallback shutter delay, used when the Intent has no shutter_delay extra.
     */
    private static final long CAMERA_SHUTTER_DOWN_DELAY = 500;
    private static final long CAMERA_CLOSE_DELAY = 2000;
    /**
     * The constructor adds the shutter delay to this value, so with the default shutter delay of
     * 500 it becomes 2000 + 500 = 2500.
     */
    private long mCameraCloseDelay = CAMERA_CLOSE_DELAY;

    private QYSUsingInfo mUsingInfo;

    /**
     * getPhotoLists hands out this same list, so callers add and update entries in place, and
     * hasPhotoUploading scans those entries.
     */
    private List<QYSPhotoUploadBean> mPhotoLists = new ArrayList<>();


    /**
     * 审核使用印章是否需要监控
     */
    private boolean monitorSealUse;

    /**
     * 初始状态
     */
    private boolean isWaittingAudit = true;
    /**
     * Every derived value below depends on this field: both button types, the title, the content
     * text, the exit tip and the Bluetooth-error flag.
     */
    private QYSDisplayType uiDisplayType = QYSDisplayType.DEFAULT;
    /**
     * Holds the last computed button type, so a display type that no switch case handles returns
     * the value from the previous call.
     */
    private QYSBtnType mLeftBtn = QYSBtnType.NULL;
    private QYSBtnType mRightBtn = QYSBtnType.NULL;

    // 缓存监控id
    private String mMonitorId;

    // 当前使用印章所需要的拍照方式
    private PhotoShutterType mCurrentPhotoShutterType = PhotoShutterType.SEAL_USED_CALLBACK;


    /**
     * A string extra that is missing leaves its field null, and a missing shutter_delay falls back
     * to CAMERA_SHUTTER_DOWN_DELAY.
     */
    public QYSSealModel(Intent intent) {
        // 印章相关信息准备
        mUsingInfo = new QYSUsingInfo();
        mUsingInfo.setBusinessId(intent.getStringExtra("businessId"));
        mUsingInfo.setDeviceNo(intent.getStringExtra("deviceNo"));
        mUsingInfo.setAccount(intent.getStringExtra("account"));
        mUsingInfo.setSealId(intent.getStringExtra("sealId"));
        mUsingInfo.setExitTipsDefine(intent.getStringExtra("exit_tip"));
        mUsingInfo.setCameraShutterDownDelay(intent.getLongExtra("shutter_delay", CAMERA_SHUTTER_DOWN_DELAY));
        // 相机关闭延迟需加上快门延迟
        mCameraCloseDelay += mUsingInfo.getCameraShutterDownDelay();
    }

    /**
     * Dereferences result.getAuth() and result.getSeal(), so both must be non-null. This must run
     * before any getter that reads the response.
     */
    public void setupData(SealAuthResponse result) {
        //记录网络响应
        mUsingInfo.setResponse(result);
        mUsingInfo.setAuthId(result.getAuth().getId());
        mUsingInfo.setBluetoothNo(result.getSeal().getBluetooth());
        mUsingInfo.setLeftCount(result.getAuth().getLeftCount());
        // 根据审核返回来判断是否有开启监控 如果没有直接审核通过即可
        monitorSealUse = result.getAuth().isMonitorSealUse();
        if (!monitorSealUse) {
            uiDisplayType = QYSDisplayType.DEFAULT;
        } else {
            uiDisplayType = QYSDisplayType.MONITOR_PHOTO;
        }
    }

    /**
     * 是否有正在上传中的图片
     *
     * @return
     */
    public boolean hasPhotoUploading() {
        // Stops at the first entry that is still uploading, and an empty list gives false.
        boolean hasUploading = false;
        for (QYSPhotoUploadBean bean : mPhotoLists) {
            if (bean.getStatus() == QYSUploadStatus.UPLOADING) {
                hasUploading = true;
                break;
            }
        }
        return hasUploading;
    }

    public QYSUsingInfo getUsingInfo() {
        return mUsingInfo;
    }

    public List<QYSPhotoUploadBean> getPhotoLists() {
        return mPhotoLists;
    }

    /**
     * 用印是否需要监控
     *
     * @return
     */
    public boolean isMonitorSealUse() {
        return monitorSealUse;
    }

    /**
     * 是否需要验证水印
     *
     * @return
     */
    public boolean needWaterMarkVerifyBeforeSealUsing() {
        // A missing watermark block counts the same as a disabled one, so no verification is
        // needed.
        DigitalWatermarkBean watermark = mUsingInfo.getResponse().getDigitalWatermark();
        return watermark != null && watermark.isEnable();
    }

    /**
     * 是否需要每次用印前验证水印
     *
     * @return
     */
    public boolean isWaterMarkVerifyEachUsing() {
        DigitalWatermarkBean watermark = mUsingInfo.getResponse().getDigitalWatermark();
        // The first check fails when watermark is null, so getWay is never called on null, and the
        // equals call is written to tolerate a null way.
        return needWaterMarkVerifyBeforeSealUsing() && "VALID_EACH".equals(watermark.getWay());
    }

    /**
     * 是否禁止相机拍照
     *
     * @return
     */
    public boolean isForbidCameraPhoto() {
        // The server says when photos are allowed, and this inverts that flag into a prohibition.
        return !mUsingInfo.getResponse().getAuth().isPhoto();
    }

    /**
     * 印章图片是否加密
     *
     * @return
     */
    public boolean isEncryptSealUsingPhoto() {
        return mUsingInfo.getResponse().getAuth().isEncrypto();
    }

    /**
     * 能否再次照片上传
     *
     * @return
     */
    public boolean canContinueUploadImage() {
        return mUsingInfo.getResponse().getAuth().isCanReshootImage();
    }

    /**
     * 获取左右按钮状态
     *
     * @return
     */
    public QYSBtnType getLeftType() {
        // The use count decides only the DEFAULT and MONITOR_SEAL_USED cases. For example,
        // MONITOR_SEAL_USED with 3 uses left gives COMPLETE_SEAL, and with 0 left gives NULL.
        boolean stillUse = mUsingInfo.getLeftCount() > 0;
        switch (uiDisplayType) {
            case DEFAULT:
                mLeftBtn = stillUse ? QYSBtnType.EXIT : QYSBtnType.NULL;
                break;
            case MONITOR_PHOTOED:
                mLeftBtn = QYSBtnType.REPHOTO;
                break;
            case MONITOR_PHOTO:
            case MONITOR_REPHOTO:
            case MONITOR_SEAL_USING:
            case MONITORING:
                mLeftBtn = QYSBtnType.NULL;
                break;
            case MONITOR_SEAL_USED:
                mLeftBtn = stillUse ? QYSBtnType.COMPLETE_SEAL : QYSBtnType.NULL;
                break;
            // Leaves mLeftBtn as it was from the previous call.
            default:
                break;
        }
        // 重新拍照
        if (canContinueUploadImage()
                && (uiDisplayType == QYSDisplayType.DEFAULT || uiDisplayType == QYSDisplayType.MONITOR_SEAL_USING)) {
            mLeftBtn = QYSBtnType.COMPLETE_SEAL;
        }

        return mLeftBtn;
    }

    public QYSBtnType getRightType() {
        // In MONITOR_SEAL_USED, 2 uses left gives SEAL_AGAIN and 0 left gives COMPLETE_SEAL. The
        // reshoot check below turns DEFAULT and MONITOR_SEAL_USING into RESHOOT_PHOTO.
        boolean stillUse = mUsingInfo.getLeftCount() > 0;
        switch (uiDisplayType) {
            case DEFAULT:
            case MONITOR_SEAL_USING:
                mRightBtn = QYSBtnType.COMPLETE_SEAL;
                break;
            case MONITOR_PHOTOED:
                mRightBtn = QYSBtnType.SEND_MONITOT;
                break;
            case MONITOR_PHOTO:
                mRightBtn = QYSBtnType.PHOTO;
                break;
            case MONITOR_REPHOTO:
                mRightBtn = QYSBtnType.REAPPLY_SEAL;
                break;
            case MONITORING:
                mRightBtn = QYSBtnType.NULL;
                break;
            case MONITOR_SEAL_USED:
                mRightBtn = stillUse ? QYSBtnType.SEAL_AGAIN : QYSBtnType.COMPLETE_SEAL;
            default:
                break;
        }
        // 重新拍照
        if (canContinueUploadImage()
                && (uiDisplayType == QYSDisplayType.DEFAULT || uiDisplayType == QYSDisplayType.MONITOR_SEAL_USING)) {
            mRightBtn = QYSBtnType.RESHOOT_PHOTO;
        }

        return mRightBtn;
    }

    public boolean isWaittingAudit() {
        return isWaittingAudit;
    }

    public QYSDisplayType getUiDisplayType() {
        return uiDisplayType;
    }

    public void setUiDisplayType(QYSDisplayType uiDisplayType) {
        this.uiDisplayType = uiDisplayType;
    }

    public String getDescTitle() {
        // MONITORING, and any display type not listed, returns an empty title. getDescContent
        // behaves the same way.
        String title = "";
        switch (uiDisplayType) {
            case DEFAULT:
                title = "用印照片";
                break;
            case MONITOR_PHOTOED:
            case MONITOR_PHOTO:
            case MONITOR_REPHOTO:
                title = "申请用印";
                break;
            case MONITOR_SEAL_USING:
                title = "请按压印章用印";
                break;
            case MONITOR_SEAL_USED:
                title = "用印照片";
                break;
            default:
                break;
        }
        return title;
    }

    public String getDescContent() {
        String content = "";
        switch (uiDisplayType) {
            case DEFAULT:
                content = "请把镜头对准您用印的区域";
                break;
            case MONITOR_PHOTOED:
                content = "章桶和文件不可移动位置，否则章桶将自动锁定，申请授权失败";
                break;
            case MONITOR_PHOTO:
            case MONITOR_REPHOTO:
                content = "请将章桶放置在文件需要盖章的位置，确保文件内容完整被拍摄，正对文件进行拍照";
                break;
            case MONITOR_SEAL_USING:
            case MONITOR_SEAL_USED:
                content = "审批已通过，请将镜头对准章桶并按压印章用印，请勿移动文件和章桶位置，否则章桶将自动锁定";
                break;
            default:
                break;
        }
        return content;
    }

    /**
     * 缓存审核返回的id
     *
     * @param monitorId
     */
    public void cacheAuditMonitorId(String monitorId) {
        mMonitorId = monitorId;
    }

    /**
     * 获取审核id
     */
    public String getAuditMonitorId() {
        // When monitoring is off this returns an empty string, even if an id was cached earlier.
        return monitorSealUse ? mMonitorId : "";
    }

    /**
     * 是否需要上传蓝牙异常情况
     */
    public boolean uploadBlueDisconnectExp() {
        // True only when monitoring is on and either use has already started or the screen is in
        // MONITOR_SEAL_USING, MONITORING or MONITOR_REPHOTO.
        boolean hasUsing = mUsingInfo.isHasUsing();
        // 监控情况下 如果使用印章时 监控功能必须要有效
        boolean beforeUsing = uiDisplayType == QYSDisplayType.MONITOR_SEAL_USING
                || uiDisplayType == QYSDisplayType.MONITORING
                || uiDisplayType == QYSDisplayType.MONITOR_REPHOTO;
        return (hasUsing || beforeUsing) && isMonitorSealUse();
    }

    /**
     * 获取退出任务提示信息
     *
     * @param context
     */
    public String getExitTipMessage(Context context) {
        // The base message is the remind time from QYSManager when it is non-empty, and the string
        // resource otherwise.
        String message = !TextUtils.isEmpty(QYSManager.getsExpiredRemindTime())
                ? QYSManager.getsExpiredRemindTime() : context.getString(R.string.qys_seal_dialog_seal_complete_subtitle_this);
        // Only when monitoring is on do the two monitoring states replace the base message, and
        // every other state keeps it.
        if (monitorSealUse) {
            if (uiDisplayType == QYSDisplayType.MONITOR_SEAL_USING) {
                message = context.getString(R.string.qys_seal_dialog_seal_complete_subtitle_monitor_using);
            } else if (uiDisplayType == QYSDisplayType.MONITORING) {
                message = context.getString(R.string.qys_seal_dialog_seal_complete_subtitle_monitoring);
            }
        }
        return message;
    }

    public PhotoShutterType getCurrentPhotoShutterType() {
        return mCurrentPhotoShutterType;
    }

    public void setCurrentPhotoShutterType(PhotoShutterType currentPhotoShutterType) {
        mCurrentPhotoShutterType = currentPhotoShutterType;
    }
}
