/*
 * Holds the inputs for a face punch as eleven Strings, among them both coordinates, two address
 * values and a group id and name. Every value is kept as text, even latitude and longitude, so
 * parsing to numbers and any range checks are left to whoever reads it. The accessors store and
 * return values unchanged.
 */
package com.drabeto.cloud.mvp.model.entity;

public class FacePunchEntity {
    private String address;
    /**
     * Separate from address. No code here derives one from the other, so each must be set on its
     * own.
     */
    private String addressD;
    private String faceType;
    private String groupId;
    private String groupName;
    /**
     * Stored as a String with no numeric conversion. A value such as "30.5" stays text, and an
     * empty or malformed string is accepted as is.
     */
    private String latitude;
    private String longitude;
    private String outRemark;
    private String statisticsPage;
    private String titleName;
    private String username;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressD() {
        return addressD;
    }

    public void setAddressD(String addressD) {
        this.addressD = addressD;
    }

    public String getFaceType() {
        return faceType;
    }

    public void setFaceType(String faceType) {
        this.faceType = faceType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getOutRemark() {
        return outRemark;
    }

    public void setOutRemark(String outRemark) {
        this.outRemark = outRemark;
    }

    public String getStatisticsPage() {
        return statisticsPage;
    }

    public void setStatisticsPage(String statisticsPage) {
        this.statisticsPage = statisticsPage;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
