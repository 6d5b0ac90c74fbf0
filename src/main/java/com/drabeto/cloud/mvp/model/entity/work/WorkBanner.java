/*
 * Carries one banner record, thirteen String fields with plain getters and setters, and makes it
 * Parcelable so it can be passed between components. writeToParcel, readFromParcel and the Parcel
 * constructor all handle the fields in declaration order, and that shared order is the only layout
 * the Parcel holds.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkBanner implements Parcelable {
    /**
     * Every field is a String, including times, flags and ids, so no parsing happens here and
     * absent values stay null.
     */
    private String id;
    private String subjectId;
    private String status;
    private String adName;
    private String adTypeId;
    private String adTypeDesc;
    private String adTypeValue;
    private String linkUrl;
    private String imgs;
    private String createTime;
    private String auditTime;
    private String remark;
    private String delFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdTypeId() {
        return adTypeId;
    }

    public void setAdTypeId(String adTypeId) {
        this.adTypeId = adTypeId;
    }

    public String getAdTypeDesc() {
        return adTypeDesc;
    }

    public void setAdTypeDesc(String adTypeDesc) {
        this.adTypeDesc = adTypeDesc;
    }

    public String getAdTypeValue() {
        return adTypeValue;
    }

    public void setAdTypeValue(String adTypeValue) {
        this.adTypeValue = adTypeValue;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns 0 because only Strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unset fields pass through as null in the exact order both
        // readers expect.
        dest.writeString(this.id);
        dest.writeString(this.subjectId);
        dest.writeString(this.status);
        dest.writeString(this.adName);
        dest.writeString(this.adTypeId);
        dest.writeString(this.adTypeDesc);
        dest.writeString(this.adTypeValue);
        dest.writeString(this.linkUrl);
        dest.writeString(this.imgs);
        dest.writeString(this.createTime);
        dest.writeString(this.auditTime);
        dest.writeString(this.remark);
        dest.writeString(this.delFlag);
    }

    /**
     * Refills an existing instance from a Parcel in the same order as writeToParcel; reads must
     * match writes one for one, or every later field shifts.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.subjectId = source.readString();
        this.status = source.readString();
        this.adName = source.readString();
        this.adTypeId = source.readString();
        this.adTypeDesc = source.readString();
        this.adTypeValue = source.readString();
        this.linkUrl = source.readString();
        this.imgs = source.readString();
        this.createTime = source.readString();
        this.auditTime = source.readString();
        this.remark = source.readString();
        this.delFlag = source.readString();
    }

    /**
     * Leaves every field null; callers fill it through setters, since the only other constructor
     * takes a Parcel.
     */
    public WorkBanner() {
    }

    /**
     * Mirrors readFromParcel field for field; keep both in step with writeToParcel when adding or
     * reordering fields.
     */
    protected WorkBanner(Parcel in) {
        this.id = in.readString();
        this.subjectId = in.readString();
        this.status = in.readString();
        this.adName = in.readString();
        this.adTypeId = in.readString();
        this.adTypeDesc = in.readString();
        this.adTypeValue = in.readString();
        this.linkUrl = in.readString();
        this.imgs = in.readString();
        this.createTime = in.readString();
        this.auditTime = in.readString();
        this.remark = in.readString();
        this.delFlag = in.readString();
    }

    /**
     * Framework entry point for unparcelling: createFromParcel calls the protected constructor and
     * newArray sizes typed arrays for bulk reads.
     */
    public static final Parcelable.Creator<WorkBanner> CREATOR = new Parcelable.Creator<WorkBanner>() {
        @Override
        public WorkBanner createFromParcel(Parcel source) {
            return new WorkBanner(source);
        }

        @Override
        public WorkBanner[] newArray(int size) {
            return new WorkBanner[size];
        }
    };
}
