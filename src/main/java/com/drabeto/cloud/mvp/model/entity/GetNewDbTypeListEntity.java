/*
 * The outer class holds no fields. Its nested DataBean pairs a dictLabel and a dictValue with a
 * check flag and implements Parcelable: it writes check as one byte followed by the two strings,
 * and reads them back in that same order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GetNewDbTypeListEntity {
    public static class DataBean implements Parcelable {
        private boolean check;
        private String dictLabel;
        private String dictValue;

        public DataBean() {
        }

        /**
         * Reads check first because writeToParcel writes it first. Any nonzero byte becomes true,
         * so 1 reads back as true and 0 as false.
         */
        protected DataBean(Parcel in) {
            check = in.readByte() != 0;
            dictLabel = in.readString();
            dictValue = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(check ? (byte) 1 : (byte) 0);
            dest.writeString(dictLabel);
            dest.writeString(dictValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this static CREATOR to rebuild a DataBean through the protected
         * constructor. newArray only sizes an array whose slots are all null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public void setDictValue(String dictValue) {
            this.dictValue = dictValue;
        }
    }
}
