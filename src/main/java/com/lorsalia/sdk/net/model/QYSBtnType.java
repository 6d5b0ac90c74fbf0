/*
 * Defines the button kinds of the seal-use screens, each carrying a fixed display label that
 * getName returns.
 */
package com.lorsalia.sdk.net.model;

/**
 * 按钮类型
 *
 */
public enum QYSBtnType {
    PHOTO("拍照申请用印"),
    REPHOTO("重新拍照"),
    SEND_MONITOT("发送审核"),
    EXIT("退出"),
    COMPLETE_SEAL("结束用印"),
    SEAL_AGAIN("再次用印"),
    REAPPLY_SEAL("重新申请用印"),
    NULL(""),
    COMPLETE("完成"),
    RESHOOT_PHOTO("补拍照片");

    private String displayName;

    QYSBtnType(String name) {
        displayName = name;
    }

    public String getName() {
        return displayName;
    }
}
