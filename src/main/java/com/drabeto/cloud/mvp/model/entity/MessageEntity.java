/*
 * A flat Parcelable record of six strings (bizType, content, createTime, id, status, title), so
 * one instance can be written into an Android Parcel and rebuilt. writeToParcel and the protected
 * Parcel constructor are joined through CREATOR and walk the fields in the same order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageEntity implements Parcelable {
    private String bizType;
    private String content;
    private String createTime;
    private String id;
    /**
     * status is plain text, and no set of allowed values is enforced here.
     */
    private String status;
    private String title;

    public MessageEntity() {
    }

    /**
     * Reads bizType, content, createTime, id, status and title in the order writeToParcel writes
     * them. Changing only one side would shift values, so that id would land in status, for
     * example.
     */
    protected MessageEntity(Parcel in) {
        bizType = in.readString();
        content = in.readString();
        createTime = in.readString();
        id = in.readString();
        status = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bizType);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel in) {
            return new MessageEntity(in);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };


    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
