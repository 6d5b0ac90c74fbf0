/*
 * Tracks one file awaiting upload: the auth and contract ids it belongs to, its path, a failure
 * counter and retry and success flags. The two name helpers build strings by prefixing a fixed tag
 * to an id.
 */
package com.lorsalia.sdk.ui;

public class QYSPassbackBean {
    private String authId;
    private String contractId;
    private String filePath;
    private int faildUploadCount;
    private boolean hasRetry;
    private boolean uploadSuccess;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFaildUploadCount() {
        return faildUploadCount;
    }

    public void setFaildUploadCount(int faildUploadCount) {
        this.faildUploadCount = faildUploadCount;
    }

    public boolean isHasRetry() {
        return hasRetry;
    }

    public void setHasRetry(boolean hasRetry) {
        this.hasRetry = hasRetry;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }

    /**
     * authId "42" gives "qysauthid42"; string concatenation turns a null authId into
     * "qysauthidnull" rather than throwing.
     */
    public String getFileAuthIdName() {
        return "qysauthid" + authId;
    }

    /**
     * Same pattern on contractId, so contractId "7" gives "qysbusinessid7" and null gives
     * "qysbusinessidnull".
     */
    public String getFileBusinessName() {
        return "qysbusinessid" + contractId;
    }
}
