/*
 * Holds one update record under data: a download location, a description text, a force-update
 * flag, a numeric code and a version string.
 */
package com.drabeto.cloud.mvp.model.entity;

public class AppUpInfoEntity {
    /**
     * Null when the payload has no data object, so getData() must be checked before reading any
     * field.
     */
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public static class DataDto {
        private String apkUrl;
        private String description;
        /**
         * An int rather than a boolean, so callers decide which values mean a forced update; an
         * absent value reads as 0.
         */
        private int forceUpdate;
        private int newCode;
        /**
         * Text only; nothing here splits or compares it.
         */
        private String newVersion;

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public int getNewCode() {
            return newCode;
        }

        public void setNewCode(int newCode) {
            this.newCode = newCode;
        }

        public String getNewVersion() {
            return newVersion;
        }

        public void setNewVersion(String newVersion) {
            this.newVersion = newVersion;
        }
    }
}
