/*
 * Holds a list of DataDto records, each with identity fields, a parentId, a select flag, a string
 * sortNum, an int structureLevel and two descriptive strings. Each record is Parcelable;
 * writeToParcel and the protected constructor handle the eight fields in one fixed order, and the
 * outer wrapper is not Parcelable. Nothing here links a record to the one whose id matches its
 * parentId, or checks structureLevel against it.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GjManageEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto implements Parcelable {
        private String id;
        private String number;
        private String parentId;
        private boolean select;
        /**
         * sortNum is a string, so comparing two values as strings orders "10" before "9"; parse it
         * first where records must sort numerically.
         */
        private String sortNum;
        private int structureLevel;
        private String structureName;
        private String wbsDes;

        public DataDto() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them; inserting a field on only one
         * side shifts every later read, so sortNum would then pick up the slot meant for another
         * field.
         */
        protected DataDto(Parcel in) {
            id = in.readString();
            number = in.readString();
            parentId = in.readString();
            // select travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
            // non-zero byte reads back as true.
            select = in.readByte() != 0;
            sortNum = in.readString();
            structureLevel = in.readInt();
            structureName = in.readString();
            wbsDes = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(number);
            dest.writeString(parentId);
            dest.writeByte(select ? (byte) 1 : (byte) 0);
            dest.writeString(sortNum);
            dest.writeInt(structureLevel);
            dest.writeString(structureName);
            dest.writeString(wbsDes);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public int getStructureLevel() {
            return structureLevel;
        }

        public void setStructureLevel(int structureLevel) {
            this.structureLevel = structureLevel;
        }

        public String getStructureName() {
            return structureName;
        }

        public void setStructureName(String structureName) {
            this.structureName = structureName;
        }

        public String getWbsDes() {
            return wbsDes;
        }

        public void setWbsDes(String wbsDes) {
            this.wbsDes = wbsDes;
        }
    }
}
