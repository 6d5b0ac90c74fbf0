/*
 * Holds a list of DataDTO entries pairing a name with a tel string; each entry is Parcelable and
 * writes and reads name then tel, while the outer wrapper is not Parcelable.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GethomeSubjectDetailPlatformTelEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Parcelable {
        private String name;
        private String tel;

        public DataDTO() {
        }

        /**
         * Must read name before tel to match writeToParcel; swapping either side silently swaps
         * the two values, so a name written first would come back as tel.
         */
        protected DataDTO(Parcel in) {
            name = in.readString();
            tel = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(tel);
        }

        @Override
        public int describeContents() {
            // Zero because the entry holds only two strings and no file descriptors.
            return 0;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
