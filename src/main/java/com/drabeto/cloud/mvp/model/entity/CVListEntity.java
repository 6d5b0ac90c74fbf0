/*
 * Holds one page of CV rows with the current page number and the page count; each row, a name, a
 * url and an id, implements Parcelable so it can be passed between Android components, while the
 * outer page object does not.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CVListEntity {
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
        private String cvName;
        private String cvUrl;
        private String id;

        public RowsBean() {
        }

        /**
         * Reads the three strings in the same order writeToParcel writes them, cvName, cvUrl, then
         * id; changing one order without the other puts values into the wrong fields.
         */
        protected RowsBean(Parcel in) {
            cvName = in.readString();
            cvUrl = in.readString();
            id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cvName);
            dest.writeString(cvUrl);
            dest.writeString(id);
        }

        @Override
        public int describeContents() {
            // Zero because the row holds no file descriptors.
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild rows from a Parcel and to allocate typed
         * arrays of them.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };

        public String getCvName() {
            return cvName;
        }

        public void setCvName(String cvName) {
            this.cvName = cvName;
        }

        public String getCvUrl() {
            return cvUrl;
        }

        public void setCvUrl(String cvUrl) {
            this.cvUrl = cvUrl;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
