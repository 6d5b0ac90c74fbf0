/*
 * Holds seven string fields, all null until set, and lets the object travel between Android
 * components as a Parcelable. The protected Parcel constructor reads the fields back in the same
 * order that writeToParcel writes them, so the two lists must always change together. CREATOR is
 * the entry point the platform uses to rebuild instances from a Parcel, and it delegates to that
 * constructor.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessageEntity implements Parcelable {
    private String h5;
    private String projectId;
    private String projectName;
    private String subjectId;
    private String subjectName;
    private String title;
    private String type;

    public PushMessageEntity() {
    }

    /**
     * Parcel values are positional, so this sequence must match writeToParcel exactly; adding,
     * removing or reordering a field on only one side shifts every later string into the wrong
     * field. A null written by writeString comes back as null from readString.
     */
    protected PushMessageEntity(Parcel in) {
        h5 = in.readString();
        projectId = in.readString();
        projectName = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
        title = in.readString();
        type = in.readString();
    }

    /**
     * Writes the seven strings in the order the Parcel constructor expects; flags is not consulted
     * because no field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(h5);
        dest.writeString(projectId);
        dest.writeString(projectName);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
        dest.writeString(title);
        dest.writeString(type);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its exact name through reflection when unparcelling, so it must
     * stay public, static and named CREATOR; newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<PushMessageEntity> CREATOR = new Creator<PushMessageEntity>() {
        @Override
        public PushMessageEntity createFromParcel(Parcel in) {
            return new PushMessageEntity(in);
        }

        @Override
        public PushMessageEntity[] newArray(int size) {
            return new PushMessageEntity[size];
        }
    };

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
