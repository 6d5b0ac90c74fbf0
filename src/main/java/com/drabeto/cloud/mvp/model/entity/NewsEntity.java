/*
 * Holds a page of rows with pageNum and pages counters. Each RowsBean is Parcelable and carries a
 * list of attachment strings plus content, createTime, id and title. Rows cross a Parcel through
 * writeToParcel and the protected Parcel constructor, joined by CREATOR; the outer page object is
 * not Parcelable.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsEntity {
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
        /**
         * A list of plain strings, null until set.
         */
        private List<String> attachments;
        private String content;
        private String createTime;
        private String id;
        private String title;

        public RowsBean() {
        }

        protected RowsBean(Parcel in) {
            // Reads the attachments list first, as writeToParcel wrote it, then the four strings
            // in order. createStringArrayList returns null for a list written as null, so an unset
            // list stays null.
            attachments = in.createStringArrayList();
            content = in.readString();
            createTime = in.readString();
            id = in.readString();
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must stay first so the reader's createStringArrayList lines up. For a list of two
            // strings, the parcel holds the count 2, then both strings, then content.
            dest.writeStringList(attachments);
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(id);
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The platform looks up this public static CREATOR by exactly this name to rebuild a row.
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


        public List<String> getAttachments() {
            return attachments;
        }

        public void setAttachments(List<String> attachments) {
            this.attachments = attachments;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
