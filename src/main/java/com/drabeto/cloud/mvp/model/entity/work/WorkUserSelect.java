/*
 * A tree node for a selectable list of users or groups. Each node holds an id, display strings, a
 * parent id and a list of child nodes of the same type, plus UI flags for selection state and a
 * list position. It is Parcelable, and a whole subtree travels with its root: writeToParcel writes
 * the children list, and the Parcel constructor reads it back through the same CREATOR, recursing
 * down the tree. The getters and setters only expose fields, and nothing here keeps parentId
 * consistent with the children list.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkUserSelect implements Parcelable {

    private String id;
    private String label;
    private String logo;
    private List<WorkUserSelect> children;
    private String name;
    private String parentId;
    /**
     * isSelect is set to false explicitly. isCheck and normal also start false, and position
     * starts at 0, through Java defaults.
     */
    private boolean isSelect = false;
    private boolean isCheck;
    private boolean normal;
    private int position;


    /**
     * Used by the framework and also by the Parcel constructor to rebuild each child node, which
     * is what makes unparceling recursive.
     */
    public static final Creator<WorkUserSelect> CREATOR = new Creator<WorkUserSelect>() {
        @Override
        public WorkUserSelect createFromParcel(Parcel in) {
            return new WorkUserSelect(in);
        }

        @Override
        public WorkUserSelect[] newArray(int size) {
            return new WorkUserSelect[size];
        }
    };

    /**
     * Leaves every field at its default, so children is null until setChildren is called.
     */
    public WorkUserSelect() {

    }

    protected WorkUserSelect(Parcel in) {
        id = in.readString();
        label = in.readString();
        logo = in.readString();
        // If writeTypedList was given a null list, createTypedArrayList returns null. children can
        // therefore be null after unparceling as well as before, and code that walks the tree must
        // check for it.
        children = in.createTypedArrayList(WorkUserSelect.CREATOR);
        name = in.readString();
        parentId = in.readString();
        // Booleans pass through the Parcel as single bytes, 1 for true and 0 for false. Any
        // nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        normal = in.readByte() != 0;
        position = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(logo);
        // The read order in the constructor must match this write order exactly. The children list
        // sits third in both, between logo and name.
        dest.writeTypedList(children);
        dest.writeString(name);
        dest.writeString(parentId);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (normal ? 1 : 0));
        dest.writeInt(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<WorkUserSelect> getChildren() {
        return children;
    }

    public void setChildren(List<WorkUserSelect> children) {
        this.children = children;
    }

    /**
     * Backed by the name field; no separate field holds a parent's name.
     */
    public String getParentsName() {
        return name;
    }

    public void setParentsName(String name) {
        this.name = name;
    }

    public String getParentsID() {
        return parentId;
    }

    public void setParentsID(String parentId) {
        this.parentId = parentId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the same CREATOR instance that the framework reads.
     */
    public static Creator<WorkUserSelect> getCREATOR() {
        return CREATOR;
    }
}
