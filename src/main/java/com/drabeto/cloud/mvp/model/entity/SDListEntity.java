/*
 * A page wrapper holding a page number, a page count and a list of RowsBean records. Only RowsBean
 * is Parcelable, so individual rows can go into a Parcel while the wrapper itself cannot. Its
 * constructor and writeToParcel must list the eleven strings in the same order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SDListEntity {
    /**
     * Nothing relates pageNum to pages. Code that compares them must itself handle pages being 0
     * or pageNum exceeding pages.
     */
    private int pageNum;
    private int pages;
    /**
     * Null until setRows is called. getRows returns this same list object, so it may be null and
     * is not a copy.
     */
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

    /**
     * Eleven string fields, all parcelled in declaration order. Coordinates and distance are kept
     * as text too, so any numeric use needs parsing by the caller.
     */
    public static class RowsBean implements Parcelable {
        private String address;
        private String content;
        private String createTime;
        private String distance;
        private String id;
        private String imgs;
        /**
         * Latitude and longitude are Strings, so they are never range-checked or validated here; a
         * malformed value fails only when a caller parses it.
         */
        private String latitude;
        private String longitude;
        private String phone;
        private String status;
        private String title;

        public RowsBean() {
        }

        /**
         * Must read in the same order writeToParcel writes. Inserting a field in only one of the
         * two methods shifts every later value, so, for example, phone would land in status.
         */
        protected RowsBean(Parcel in) {
            address = in.readString();
            content = in.readString();
            createTime = in.readString();
            distance = in.readString();
            id = in.readString();
            imgs = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            phone = in.readString();
            status = in.readString();
            title = in.readString();
        }

        /**
         * Writes all eleven strings in declaration order; flags is ignored because nothing nested
         * is Parcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(content);
            dest.writeString(createTime);
            dest.writeString(distance);
            dest.writeString(id);
            dest.writeString(imgs);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(phone);
            dest.writeString(status);
            dest.writeString(title);
        }

        /**
         * Returns 0 because no file descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Looked up by name via reflection when unparcelling, so it must stay public, static and
         * called CREATOR.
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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
}
