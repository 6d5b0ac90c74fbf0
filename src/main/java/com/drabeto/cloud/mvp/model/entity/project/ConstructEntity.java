/*
 * A node in a structure tree, with an id, a number, a parentId, a sortNum, an integer level, a
 * name, and a children list of the same type, made Parcelable. Children are parceled recursively
 * through the same CREATOR, so sending a node also sends its whole subtree. The parcel constructor
 * and writeToParcel must keep one field order, with children first.
 */
package com.drabeto.cloud.mvp.model.entity.project;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConstructEntity implements Parcelable {
    private List<ConstructEntity> children;
    private String id;
    private String number;
    private String parentId;
    private String sortNum;
    /**
     * Integer level, parceled as an int; it is 0 when never set.
     */
    private int structureLevel;
    private String structureName;

    public ConstructEntity() {
    }

    protected ConstructEntity(Parcel in) {
        // Reads the child list first because writeToParcel writes it first. createTypedArrayList
        // builds each child with CREATOR, which calls back into this constructor at every level.
        children = in.createTypedArrayList(ConstructEntity.CREATOR);
        id = in.readString();
        number = in.readString();
        parentId = in.readString();
        sortNum = in.readString();
        structureLevel = in.readInt();
        structureName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list length and then each child in full. A null list is written as a marker
        // that reads back as null, not as an empty list.
        dest.writeTypedList(children);
        dest.writeString(id);
        dest.writeString(number);
        dest.writeString(parentId);
        dest.writeString(sortNum);
        dest.writeInt(structureLevel);
        dest.writeString(structureName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConstructEntity> CREATOR = new Creator<ConstructEntity>() {
        @Override
        public ConstructEntity createFromParcel(Parcel in) {
            return new ConstructEntity(in);
        }

        @Override
        public ConstructEntity[] newArray(int size) {
            return new ConstructEntity[size];
        }
    };

    public List<ConstructEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ConstructEntity> children) {
        this.children = children;
    }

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
}
