/*
 * Holds a list of PhoneEntity records, each a phone string paired with an int num, and makes both
 * the list holder and each record Parcelable. The outer writeToParcel passes the whole list to
 * Parcel.writeTypedList, which calls each PhoneEntity's writeToParcel. The Parcel constructor
 * rebuilds the list with createTypedArrayList using PhoneEntity.CREATOR.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MmErrorLoginEntity implements Parcelable {
    private List<PhoneEntity> phoneEntities;

    public MmErrorLoginEntity() {
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * up here.
     */
    public MmErrorLoginEntity(List<PhoneEntity> phoneEntities) {
        this.phoneEntities = phoneEntities;
    }

    protected MmErrorLoginEntity(Parcel in) {
        // A null list written by writeTypedList reads back as null, and an empty list reads back
        // as an empty list.
        phoneEntities = in.createTypedArrayList(PhoneEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(phoneEntities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MmErrorLoginEntity> CREATOR = new Creator<MmErrorLoginEntity>() {
        @Override
        public MmErrorLoginEntity createFromParcel(Parcel in) {
            return new MmErrorLoginEntity(in);
        }

        @Override
        public MmErrorLoginEntity[] newArray(int size) {
            return new MmErrorLoginEntity[size];
        }
    };

    public List<PhoneEntity> getPhoneEntities() {
        return phoneEntities;
    }

    public void setPhoneEntities(List<PhoneEntity> phoneEntities) {
        this.phoneEntities = phoneEntities;
    }

    public static class PhoneEntity implements Parcelable {
        private int num;
        private String phone;

        public PhoneEntity() {
        }

        /**
         * Takes phone then num, while the parcel stores num first; the two orders are unrelated.
         */
        public PhoneEntity(String phone, int num) {
            this.phone = phone;
            this.num = num;
        }

        protected PhoneEntity(Parcel in) {
            // Must read the int and then the string, mirroring writeToParcel; reversing only one
            // side would misread the stream.
            num = in.readInt();
            phone = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(num);
            dest.writeString(phone);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PhoneEntity> CREATOR = new Creator<PhoneEntity>() {
            @Override
            public PhoneEntity createFromParcel(Parcel in) {
                return new PhoneEntity(in);
            }

            @Override
            public PhoneEntity[] newArray(int size) {
                return new PhoneEntity[size];
            }
        };

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
