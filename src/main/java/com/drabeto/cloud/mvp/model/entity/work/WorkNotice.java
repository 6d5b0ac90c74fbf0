/*
 * A notice record with fourteen String fields that can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR calls that constructor whenever the framework rebuilds an
 * instance. The getters and setters only read or replace single fields and do no parsing or
 * checking, so values such as createTime, topStatus and delFlag stay raw strings.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkNotice implements Parcelable {

    /**
     * Every field is a String, and any of them may be null: Parcel.writeString accepts null and
     * readString returns null for it, so a null survives a round trip.
     */
    private String id;
    private String subjectId;
    private String title;
    private String content;
    private String newsTypeId;
    private String newTypeDesc;
    private String topStatus;
    private String imgs;
    private String visible;
    private String createTime;
    private String delFlag;
    private String newsSource;
    private String newsReceive;
    private String receiveSubject;


    /**
     * Reads the fields in exactly the sequence writeToParcel writes them. A Parcel carries no
     * field names, so adding, removing or reordering a field on one side only shifts every later
     * value into the wrong field. This is the only constructor declared, so outside a subclass,
     * instances are built here through CREATOR.
     */
    protected WorkNotice(Parcel in) {
        id = in.readString();
        subjectId = in.readString();
        title = in.readString();
        content = in.readString();
        newsTypeId = in.readString();
        newTypeDesc = in.readString();
        topStatus = in.readString();
        imgs = in.readString();
        visible = in.readString();
        createTime = in.readString();
        delFlag = in.readString();
        newsSource = in.readString();
        newsReceive = in.readString();
        receiveSubject = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field; the framework looks it up by name to
     * rebuild WorkNotice objects and arrays from a Parcel.
     */
    public static final Creator<WorkNotice> CREATOR = new Creator<WorkNotice>() {
        @Override
        public WorkNotice createFromParcel(Parcel in) {
            return new WorkNotice(in);
        }

        @Override
        public WorkNotice[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for the framework
            // to fill.
            return new WorkNotice[size];
        }
    };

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNewsTypeId() {
        return newsTypeId;
    }

    public void setNewsTypeId(String newsTypeId) {
        this.newsTypeId = newsTypeId;
    }

    public String getNewTypeDesc() {
        return newTypeDesc;
    }

    public void setNewTypeDesc(String newTypeDesc) {
        this.newTypeDesc = newTypeDesc;
    }

    public String getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(String topStatus) {
        this.topStatus = topStatus;
    }

    public Object getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getNewsSource() {
        return newsSource;
    }

    public void setNewsSource(String newsSource) {
        this.newsSource = newsSource;
    }

    public String getNewsReceive() {
        return newsReceive;
    }

    public void setNewsReceive(String newsReceive) {
        this.newsReceive = newsReceive;
    }

    public String getReceiveSubject() {
        return receiveSubject;
    }

    public void setReceiveSubject(String receiveSubject) {
        this.receiveSubject = receiveSubject;
    }

    @Override
    public int describeContents() {
        // Zero, because no field holds a file descriptor or another special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor's read order. For example, imgs is the
        // eighth string in both, so a new field belongs at the same position in each method.
        dest.writeString(id);
        dest.writeString(subjectId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(newsTypeId);
        dest.writeString(newTypeDesc);
        dest.writeString(topStatus);
        dest.writeString(imgs);
        dest.writeString(visible);
        dest.writeString(createTime);
        dest.writeString(delFlag);
        dest.writeString(newsSource);
        dest.writeString(newsReceive);
        dest.writeString(receiveSubject);
    }
}
