/*
 * Groups four nested bean types, and any of them may be null until its setter is called. Only
 * RecruitmentRecordBean implements Parcelable, so it is the only part that can go into a Parcel
 * directly. The outer class and the other three beans cannot be written to a Parcel as they stand.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendEntity {
    /**
     * Getters return the stored reference as is, with no defaulting, so callers must check for
     * null before reading nested values.
     */
    private CmsRecordBean cmsRecord;
    private LearningCenterBean learningCenter;
    private RecruitmentRecordBean recruitmentRecord;
    private SubjectBean subject;

    public CmsRecordBean getCmsRecord() {
        return cmsRecord;
    }

    public void setCmsRecord(CmsRecordBean cmsRecord) {
        this.cmsRecord = cmsRecord;
    }

    public LearningCenterBean getLearningCenter() {
        return learningCenter;
    }

    public void setLearningCenter(LearningCenterBean learningCenter) {
        this.learningCenter = learningCenter;
    }

    public RecruitmentRecordBean getRecruitmentRecord() {
        return recruitmentRecord;
    }

    public void setRecruitmentRecord(RecruitmentRecordBean recruitmentRecord) {
        this.recruitmentRecord = recruitmentRecord;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public void setSubject(SubjectBean subject) {
        this.subject = subject;
    }

    /**
     * A plain holder with no Parcelable support, unlike RecruitmentRecordBean.
     */
    public static class CmsRecordBean {
        /**
         * The list is stored and returned by reference, not copied. Changes a caller makes through
         * the list returned by getAttachments are therefore visible to every other holder of this
         * bean.
         */
        private List<String> attachments;
        private String createTime;
        private String id;
        private String title;

        public List<String> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<String> attachments) {
            this.attachments = attachments;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The only nested type here that can be parcelled. Its constructor and writeToParcel must list
     * the five strings in the same order.
     */
    public static class RecruitmentRecordBean implements Parcelable {
        private String id;
        private String positionName;
        private String positionSynopsis;
        private String salary;
        private String workAddress;

        public RecruitmentRecordBean() {
        }

        /**
         * Reads in the same order writeToParcel writes; swapping any two lines would, for example,
         * put the salary text into positionSynopsis.
         */
        protected RecruitmentRecordBean(Parcel in) {
            id = in.readString();
            positionName = in.readString();
            positionSynopsis = in.readString();
            salary = in.readString();
            workAddress = in.readString();
        }

        /**
         * Writes five strings; flags is ignored because no field is itself a Parcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(positionName);
            dest.writeString(positionSynopsis);
            dest.writeString(salary);
            dest.writeString(workAddress);
        }

        /**
         * Returns 0 because no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must keep this exact public static name for the platform to locate it when unparcelling;
         * newArray returns an array of nulls.
         */
        public static final Creator<RecruitmentRecordBean> CREATOR = new Creator<RecruitmentRecordBean>() {
            @Override
            public RecruitmentRecordBean createFromParcel(Parcel in) {
                return new RecruitmentRecordBean(in);
            }

            @Override
            public RecruitmentRecordBean[] newArray(int size) {
                return new RecruitmentRecordBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getPositionSynopsis() {
            return positionSynopsis;
        }

        public void setPositionSynopsis(String positionSynopsis) {
            this.positionSynopsis = positionSynopsis;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }
    }

    /**
     * A plain holder with no Parcelable support.
     */
    public static class LearningCenterBean {
        private String createTime;
        private String id;
        /**
         * Held as a String, so any ordering by this value is lexical: "10" sorts before "9" unless
         * the caller parses it first.
         */
        private String readCount;
        private String title;
        private String videoUrl;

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

        public String getReadCount() {
            return readCount;
        }

        public void setReadCount(String readCount) {
            this.readCount = readCount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }

    /**
     * A plain holder of four strings, none of which is checked or defaulted.
     */
    public static class SubjectBean {
        private String companyJj;
        private String id;
        private String logo;
        private String name;

        public String getCompanyJj() {
            return companyJj;
        }

        public void setCompanyJj(String companyJj) {
            this.companyJj = companyJj;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
