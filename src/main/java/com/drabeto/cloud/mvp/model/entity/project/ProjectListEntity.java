/*
 * One project entry for a list. It holds the names and ids of its category and subject, several
 * subject strings, mileage, planned start and end dates, project status and status, and a create
 * flag. It implements Parcelable so an entry can be handed between Android components, with
 * fifteen fields written and read back by position. Dates, mileage and statuses are strings, so no
 * format or range is enforced here.
 */
package com.drabeto.cloud.mvp.model.entity.project;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectListEntity implements Parcelable {
    private String buildSubject;
    private String categoryId;
    private String categoryName;
    private String controlSubject;
    /**
     * createFlag starts false and is the only field that is not a string.
     */
    private boolean createFlag;
    private String designSubject;
    private String id;
    /**
     * Mileage and the planned dates below are kept as raw strings, with no parsing and no ordering
     * check between start and end.
     */
    private String mileage;
    private String planEndDate;
    private String planStartDate;
    private String projectName;
    /**
     * projectStatus and status are separate fields, and nothing here ties one to the other.
     */
    private String projectStatus;
    private String status;
    private String subjectId;
    private String subjectName;

    public ProjectListEntity() {
    }

    /**
     * Reads each field at the position where writeToParcel wrote it, in alphabetical order by
     * name. A new field must go into the same spot in both methods, or every later value shifts
     * into the wrong field.
     */
    protected ProjectListEntity(Parcel in) {
        buildSubject = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        controlSubject = in.readString();
        // The boolean travels as one byte, and any nonzero byte becomes true.
        createFlag = in.readByte() != 0;
        designSubject = in.readString();
        id = in.readString();
        mileage = in.readString();
        planEndDate = in.readString();
        planStartDate = in.readString();
        projectName = in.readString();
        projectStatus = in.readString();
        status = in.readString();
        subjectId = in.readString();
        subjectName = in.readString();
    }

    /**
     * Mirrors the constructor's order exactly. Strings may be null, because writeString records a
     * null and readString restores it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buildSubject);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(controlSubject);
        // Written as 1 or 0 so that the reader's nonzero test gives back the same value.
        dest.writeByte(createFlag ? (byte) 1 : (byte) 0);
        dest.writeString(designSubject);
        dest.writeString(id);
        dest.writeString(mileage);
        dest.writeString(planEndDate);
        dest.writeString(planStartDate);
        dest.writeString(projectName);
        dest.writeString(projectStatus);
        dest.writeString(status);
        dest.writeString(subjectId);
        dest.writeString(subjectName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds entries through the protected parcel constructor; newArray lets typed arrays of
     * this class be read back.
     */
    public static final Creator<ProjectListEntity> CREATOR = new Creator<ProjectListEntity>() {
        @Override
        public ProjectListEntity createFromParcel(Parcel in) {
            return new ProjectListEntity(in);
        }

        @Override
        public ProjectListEntity[] newArray(int size) {
            return new ProjectListEntity[size];
        }
    };

    public String getBuildSubject() {
        return buildSubject;
    }

    public void setBuildSubject(String buildSubject) {
        this.buildSubject = buildSubject;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getControlSubject() {
        return controlSubject;
    }

    public void setControlSubject(String controlSubject) {
        this.controlSubject = controlSubject;
    }

    public boolean isCreateFlag() {
        return createFlag;
    }

    public void setCreateFlag(boolean createFlag) {
        this.createFlag = createFlag;
    }

    public String getDesignSubject() {
        return designSubject;
    }

    public void setDesignSubject(String designSubject) {
        this.designSubject = designSubject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(String planEndDate) {
        this.planEndDate = planEndDate;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
