/*
 * Holds one page of rows: pageNum and pages are int counters, and rows holds RowsBean entries.
 * Each RowsBean has ten string fields and implements Parcelable, so a single row can be written
 * into an Android Parcel and rebuilt. The outer page object is not Parcelable. writeToParcel does
 * the writing and the protected Parcel constructor, reached through CREATOR, does the reading, and
 * both must walk the fields in the same order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class JobOffersEntity {
    /**
     * Both counters default to 0, and neither is checked against the other or against the size of
     * rows.
     */
    private int pageNum;
    private int pages;
    private List<RowsBean> rows;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Parcelable {
        private String companyJj;
        private String id;
        private String logo;
        private String positionDesc;
        private String positionName;
        private String positionSynopsis;
        private String salary;
        private String subjectId;
        private String subjectName;
        private String workAddress;

        /**
         * The no-arg constructor leaves all ten fields null for the setters to fill one by one.
         */
        public RowsBean() {
        }

        /**
         * Reads the ten strings in exactly the order writeToParcel wrote them, from companyJj to
         * workAddress. If a field moves in one method but not the other, every later value lands
         * in the wrong field; for example, id would receive the logo string.
         */
        protected RowsBean(Parcel in) {
            companyJj = in.readString();
            id = in.readString();
            logo = in.readString();
            positionDesc = in.readString();
            positionName = in.readString();
            positionSynopsis = in.readString();
            salary = in.readString();
            subjectId = in.readString();
            subjectName = in.readString();
            workAddress = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null field is written as a null string and readString returns it as null, so unset
            // fields survive the round trip.
            dest.writeString(companyJj);
            dest.writeString(id);
            dest.writeString(logo);
            dest.writeString(positionDesc);
            dest.writeString(positionName);
            dest.writeString(positionSynopsis);
            dest.writeString(salary);
            dest.writeString(subjectId);
            dest.writeString(subjectName);
            dest.writeString(workAddress);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor or other special object.
            return 0;
        }

        /**
         * The platform looks up this public static CREATOR by name to rebuild rows, so renaming or
         * removing it makes unparceling fail at runtime.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the platform to fill.
                return new RowsBean[size];
            }
        };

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

        public String getPositionDesc() {
            return positionDesc;
        }

        public void setPositionDesc(String positionDesc) {
            this.positionDesc = positionDesc;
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

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }
    }
}
