/* Stand-in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner): not served here; only the members this app calls. */
package com.maning.mlkitscanner.scan.model;

import com.maning.mlkitscanner.scan.callback.MNCustomViewBindCallback;

/** How the scan page looks; there is no scan page here (no camera). */
public class MNScanConfig {

    public enum LaserStyle {
        Line
    }

    /**
     * These values are only stored. MNScanManager.startScan here never reads its config, so none
     * of them changes what a scan does; it always answers RESULT_FAIL.
     */
    private final boolean showVibrate;
    private final boolean showBeep;
    private final boolean showPhotoAlbum;
    private final String scanHintTextColor;
    private final String scanColor;
    private final boolean supportZoom;
    private final LaserStyle laserStyle;
    private final int customShadeViewLayoutID;
    private final MNCustomViewBindCallback customViewBindCallback;

    private MNScanConfig(Builder builder) {
        showVibrate = builder.showVibrate;
        showBeep = builder.showBeep;
        showPhotoAlbum = builder.showPhotoAlbum;
        scanHintTextColor = builder.scanHintTextColor;
        scanColor = builder.scanColor;
        supportZoom = builder.supportZoom;
        laserStyle = builder.laserStyle;
        customShadeViewLayoutID = builder.customShadeViewLayoutID;
        customViewBindCallback = builder.customViewBindCallback;
    }

    public static class Builder {
        private boolean showVibrate;
        private boolean showBeep;
        private boolean showPhotoAlbum;
        private String scanHintTextColor;
        private String scanColor;
        private boolean supportZoom;
        private LaserStyle laserStyle = LaserStyle.Line;
        private int customShadeViewLayoutID;
        private MNCustomViewBindCallback customViewBindCallback;

        public Builder isShowVibrate(boolean showVibrate) {
            this.showVibrate = showVibrate;
            return this;
        }

        public Builder isShowBeep(boolean showBeep) {
            this.showBeep = showBeep;
            return this;
        }

        public Builder isShowPhotoAlbum(boolean showPhotoAlbum) {
            this.showPhotoAlbum = showPhotoAlbum;
            return this;
        }

        public Builder setScanHintTextColor(String color) {
            this.scanHintTextColor = color;
            return this;
        }

        public Builder setScanColor(String color) {
            this.scanColor = color;
            return this;
        }

        public Builder setSupportZoom(boolean supportZoom) {
            this.supportZoom = supportZoom;
            return this;
        }

        public Builder setLaserStyle(LaserStyle laserStyle) {
            this.laserStyle = laserStyle;
            return this;
        }

        public Builder setCustomShadeViewLayoutID(int layoutId, MNCustomViewBindCallback callback) {
            this.customShadeViewLayoutID = layoutId;
            this.customViewBindCallback = callback;
            return this;
        }

        public MNScanConfig builder() {
            return new MNScanConfig(this);
        }
    }
}
