/*
 * Wraps a list of DataDto settle records and makes each record Parcelable, so a single record can
 * be packed into a Parcel and rebuilt; the outer wrapper is not Parcelable. The write path,
 * writeToParcel, and the read path, the protected constructor reached through CREATOR, must handle
 * the five fields in one fixed order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetSettleListEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto implements Parcelable {
        private String id;
        private String remark;
        private String settleName;
        private int withdrawRate;
        private String withdrawType;

        public DataDto() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them; adding a field means
         * inserting a read and a write at the same position on both sides, or every later value
         * shifts into the wrong field.
         */
        protected DataDto(Parcel in) {
            id = in.readString();
            remark = in.readString();
            settleName = in.readString();
            withdrawRate = in.readInt();
            withdrawType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(remark);
            dest.writeString(settleName);
            dest.writeInt(withdrawRate);
            dest.writeString(withdrawType);
        }

        @Override
        public int describeContents() {
            // Zero tells Android the parcel carries no file descriptors, which holds since every
            // field is a string or an int.
            return 0;
        }

        /**
         * Android looks this field up by the name CREATOR when unparceling; newArray returns an
         * array of nulls of the given size.
         */
        public static final Creator<DataDto> CREATOR = new Creator<DataDto>() {
            @Override
            public DataDto createFromParcel(Parcel in) {
                return new DataDto(in);
            }

            @Override
            public DataDto[] newArray(int size) {
                return new DataDto[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSettleName() {
            return settleName;
        }

        public void setSettleName(String settleName) {
            this.settleName = settleName;
        }

        public int getWithdrawRate() {
            return withdrawRate;
        }

        public void setWithdrawRate(int withdrawRate) {
            this.withdrawRate = withdrawRate;
        }

        public String getWithdrawType() {
            return withdrawType;
        }

        public void setWithdrawType(String withdrawType) {
            this.withdrawType = withdrawType;
        }
    }
}
