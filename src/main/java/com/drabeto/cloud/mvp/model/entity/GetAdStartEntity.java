/*
 * Wraps a single DataDTO holding the data for a start ad. Only the nested DataDTO is Parcelable,
 * so it is the part handed between components. writeToParcel flattens its six fields, and CREATOR
 * rebuilds them through the protected constructor in the same order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAdStartEntity {
    /**
     * Null until setData runs; callers should check it before reading any ad field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Parcelable {
        private String adName;
        /**
         * The only primitive field, starting at 0 if never set. It is written with writeInt and
         * read with readInt in second position, between adName and adTypeValue. Moving it on one
         * side only would misalign every field read after it.
         */
        private int adStopSecond;
        private String adTypeValue;
        /**
         * Held as one String; no splitting into separate values is done here.
         */
        private String imgs;
        private String linkUrl;
        private String logoImg;

        public DataDTO() {
        }

        /**
         * Mirrors writeToParcel field by field. Parcel data has no names, so order is the only
         * link between the two.
         */
        protected DataDTO(Parcel in) {
            adName = in.readString();
            adStopSecond = in.readInt();
            adTypeValue = in.readString();
            imgs = in.readString();
            linkUrl = in.readString();
            logoImg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(adName);
            dest.writeInt(adStopSecond);
            dest.writeString(adTypeValue);
            dest.writeString(imgs);
            dest.writeString(linkUrl);
            dest.writeString(logoImg);
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Must stay public static final and named CREATOR for Android to unparcel DataDTO.
         */
        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public int getAdStopSecond() {
            return adStopSecond;
        }

        public void setAdStopSecond(int adStopSecond) {
            this.adStopSecond = adStopSecond;
        }

        public String getAdTypeValue() {
            return adTypeValue;
        }

        public void setAdTypeValue(String adTypeValue) {
            this.adTypeValue = adTypeValue;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public void setLogoImg(String logoImg) {
            this.logoImg = logoImg;
        }
    }
}
