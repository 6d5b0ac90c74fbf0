/*
 * A serializable holder for the seal-authorisation reply, grouping the usage permission, the seal
 * content and the digital-watermark data; all three fields are plain get/set properties and may be
 * null until set.
 */
package com.lorsalia.sdk.net.model;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if each non-null bean it holds is Serializable
 * too, since the three fields are not transient.
 */
public class SealAuthResponse implements Serializable {
    /**
     * 用印权限
     */
    private SealUseAuthBean auth;
    /**
     * 印章内容
     */
    private SealUseSealBean seal;
    /**
     * 数字水印
     */
    private DigitalWatermarkBean digitalWatermark;

    public SealUseAuthBean getAuth() {
        return auth;
    }

    public void setAuth(SealUseAuthBean auth) {
        this.auth = auth;
    }

    public SealUseSealBean getSeal() {
        return seal;
    }

    public void setSeal(SealUseSealBean seal) {
        this.seal = seal;
    }

    public DigitalWatermarkBean getDigitalWatermark() {
        return digitalWatermark;
    }

    public void setDigitalWatermark(DigitalWatermarkBean digitalWatermark) {
        this.digitalWatermark = digitalWatermark;
    }
}
