/*
 * Plain holder for what UpdataInfoService reads from the update server's version file. An element
 * absent from the file leaves versionCode at 0 and the string fields null.
 */
package com.gallelor.android.domain;

/** The newest version the update server offers. */
public class UpdataInfo {
    private int versionCode;
    private String description;
    private String apkUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
