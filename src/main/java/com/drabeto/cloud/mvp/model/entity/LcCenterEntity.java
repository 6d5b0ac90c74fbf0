/*
 * Holds one page of rows, with pageNum and pages as int counters and a list of RowsBean entries.
 * Each RowsBean keeps six string fields, including readCount and createTime as text. RowsBean
 * implements Parcelable, so a row can be written to and rebuilt from an Android Parcel through
 * writeToParcel, the protected Parcel constructor and CREATOR.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LcCenterEntity {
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
        private String content;
        private String createTime;
        private String id;
        /**
         * readCount is a String, so any arithmetic or sorting needs the caller to parse it and
         * handle a null or non-numeric value.
         */
        private String readCount;
        private String title;
        private String videoUrl;

        public RowsBean() {
        }

        /**
         * The read order here (content, createTime, id, readCount, title, videoUrl) must match
         * writeToParcel. A mismatch would silently put, for example, the title text into
         * readCount.
         */
        protected RowsBean(Parcel in) {
            content = in.readString();
            createTime = in.readString();
            id = in.readString();
            readCount = in.readString();
            title = in.readString();
            videoUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings are written as null and read back as null, so unset fields round-trip
            // unchanged.
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(id);
            dest.writeString(readCount);
            dest.writeString(title);
            dest.writeString(videoUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform looks this up by name when unparceling, so renaming or removing it breaks
         * reading rows back.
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
}
