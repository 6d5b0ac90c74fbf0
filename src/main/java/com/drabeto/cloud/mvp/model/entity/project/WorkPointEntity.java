/*
 * A work point record. It holds ids and names for its category, construct, work area and project,
 * a code, start and end stations, mileage details, joinUser and principal strings, an audit
 * status, an integer hasConstruct and a nested ProjectCategoryBean. It is Parcelable so a record
 * can travel between Android components. writeToParcel writes twenty fields in a fixed order, and
 * the parcel constructor reads them back in that same order, including the nested bean through its
 * own CREATOR. Station and mileage values are strings, so no numeric range is checked here.
 */
package com.drabeto.cloud.mvp.model.entity.project;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkPointEntity implements Parcelable {
    /**
     * Audit state is kept as a raw string; no allowed values are defined here.
     */
    private String auditStatus;
    private String categoryId;
    private String categoryName;
    private String code;
    private String constructId;
    private String constructName;
    private String endStation;
    /**
     * An integer rather than a boolean, parceled with writeInt. It keeps whatever number is set
     * and is 0 when unset.
     */
    private int hasConstruct;
    private String id;
    private String joinUser;
    private String mileageClip;
    /**
     * mileageClip, mileageDirection and the stations are free text, and no format is checked.
     */
    private String mileageDirection;
    private String pointName;
    /**
     * principal and joinUser are plain strings; nothing here shows whether they hold ids or names.
     */
    private String principal;
    /**
     * A nested object that may be null. writeParcelable records a null, and readParcelable gives
     * null back.
     */
    private ProjectCategoryBean projectCategory;
    private String projectId;
    private String startStation;
    private String stationDistance;
    private String workAreaId;
    private String workAreaName;

    public WorkPointEntity() {
    }

    /**
     * The field order here must match writeToParcel one for one. Any mismatch shifts later values
     * into the wrong fields.
     */
    protected WorkPointEntity(Parcel in) {
        auditStatus = in.readString();
        categoryId = in.readString();
        categoryName = in.readString();
        code = in.readString();
        constructId = in.readString();
        constructName = in.readString();
        endStation = in.readString();
        // Read as an int at the eighth position, where writeToParcel writes it.
        hasConstruct = in.readInt();
        id = in.readString();
        joinUser = in.readString();
        mileageClip = in.readString();
        mileageDirection = in.readString();
        pointName = in.readString();
        principal = in.readString();
        // Passes the bean class's loader so the platform can find ProjectCategoryBean by the class
        // name that writeParcelable stored before the bean's data.
        projectCategory = in.readParcelable(ProjectCategoryBean.class.getClassLoader());
        projectId = in.readString();
        startStation = in.readString();
        stationDistance = in.readString();
        workAreaId = in.readString();
        workAreaName = in.readString();
    }

    /**
     * Writes the same twenty values in the order the constructor reads them. The flags argument is
     * passed through to the nested bean.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auditStatus);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(code);
        dest.writeString(constructId);
        dest.writeString(constructName);
        dest.writeString(endStation);
        dest.writeInt(hasConstruct);
        dest.writeString(id);
        dest.writeString(joinUser);
        dest.writeString(mileageClip);
        dest.writeString(mileageDirection);
        dest.writeString(pointName);
        dest.writeString(principal);
        // Writes the bean's class name followed by the bean's own writeToParcel output, which is
        // why reading it back needs a class loader.
        dest.writeParcelable(projectCategory, flags);
        dest.writeString(projectId);
        dest.writeString(startStation);
        dest.writeString(stationDistance);
        dest.writeString(workAreaId);
        dest.writeString(workAreaName);
    }

    /**
     * Returns 0 because neither this record nor the nested bean holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild a record; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<WorkPointEntity> CREATOR = new Creator<WorkPointEntity>() {
        @Override
        public WorkPointEntity createFromParcel(Parcel in) {
            return new WorkPointEntity(in);
        }

        @Override
        public WorkPointEntity[] newArray(int size) {
            return new WorkPointEntity[size];
        }
    };

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConstructId() {
        return constructId;
    }

    public void setConstructId(String constructId) {
        this.constructId = constructId;
    }

    public String getConstructName() {
        return constructName;
    }

    public void setConstructName(String constructName) {
        this.constructName = constructName;
    }

    public String getEndStation() {
        return endStation;
    }

    public void setEndStation(String endStation) {
        this.endStation = endStation;
    }

    public int getHasConstruct() {
        return hasConstruct;
    }

    public void setHasConstruct(int hasConstruct) {
        this.hasConstruct = hasConstruct;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoinUser() {
        return joinUser;
    }

    public void setJoinUser(String joinUser) {
        this.joinUser = joinUser;
    }

    public String getMileageClip() {
        return mileageClip;
    }

    public void setMileageClip(String mileageClip) {
        this.mileageClip = mileageClip;
    }

    public String getMileageDirection() {
        return mileageDirection;
    }

    public void setMileageDirection(String mileageDirection) {
        this.mileageDirection = mileageDirection;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public ProjectCategoryBean getProjectCategory() {
        return projectCategory;
    }

    public void setProjectCategory(ProjectCategoryBean projectCategory) {
        this.projectCategory = projectCategory;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getStartStation() {
        return startStation;
    }

    public void setStartStation(String startStation) {
        this.startStation = startStation;
    }

    public String getStationDistance() {
        return stationDistance;
    }

    public void setStationDistance(String stationDistance) {
        this.stationDistance = stationDistance;
    }

    public String getWorkAreaId() {
        return workAreaId;
    }

    public void setWorkAreaId(String workAreaId) {
        this.workAreaId = workAreaId;
    }

    public String getWorkAreaName() {
        return workAreaName;
    }

    public void setWorkAreaName(String workAreaName) {
        this.workAreaName = workAreaName;
    }

    /**
     * Pairs a category string with an id inside a work point. It is Parcelable on its own so the
     * outer record can write it with writeParcelable.
     */
    public static class ProjectCategoryBean implements Parcelable {
        private String category;
        private String id;

        public ProjectCategoryBean() {
        }

        /**
         * Reads category and then id, matching the write order below.
         */
        protected ProjectCategoryBean(Parcel in) {
            category = in.readString();
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category);
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * readParcelable looks this up when the outer record is rebuilt. Without it, reading the
         * nested bean back would fail.
         */
        public static final Creator<ProjectCategoryBean> CREATOR = new Creator<ProjectCategoryBean>() {
            @Override
            public ProjectCategoryBean createFromParcel(Parcel in) {
                return new ProjectCategoryBean(in);
            }

            @Override
            public ProjectCategoryBean[] newArray(int size) {
                return new ProjectCategoryBean[size];
            }
        };

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
