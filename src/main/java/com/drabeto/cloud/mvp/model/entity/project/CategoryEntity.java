/*
 * A category with an id, a name, a sort number and a select flag, made Parcelable so it can be
 * passed between Android components. The parcel constructor and writeToParcel must keep the same
 * field order for the round trip to restore each value.
 */
package com.drabeto.cloud.mvp.model.entity.project;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryEntity implements Parcelable {
    private String id;
    private String name;
    private boolean select;
    private String sortNum;

    public CategoryEntity() {
    }

    /**
     * Sets only the name; id and sortNum stay null and select stays false.
     */
    public CategoryEntity(String name) {
        this.name = name;
    }

    protected CategoryEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The flag is written as byte 1 or 0, and any nonzero byte reads back as true.
        select = in.readByte() != 0;
        sortNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte(select ? (byte) 1 : (byte) 0);
        dest.writeString(sortNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel in) {
            return new CategoryEntity(in);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
