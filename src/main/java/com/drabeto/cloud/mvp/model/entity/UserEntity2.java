/*
 * Holds a real name and a user id and lets them pass between Android components as a Parcelable.
 * The parcel constructor and writeToParcel must list the fields in the same order.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserEntity2 implements Parcelable {
    private String realName;
    private String userId;

    public UserEntity2() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, realName and then userId. Reordering
     * only one side would swap the two values.
     */
    protected UserEntity2(Parcel in) {
        realName = in.readString();
        userId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserEntity2> CREATOR = new Creator<UserEntity2>() {
        @Override
        public UserEntity2 createFromParcel(Parcel in) {
            return new UserEntity2(in);
        }

        @Override
        public UserEntity2[] newArray(int size) {
            return new UserEntity2[size];
        }
    };

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
