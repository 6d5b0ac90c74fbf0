/*
 * Parcelable holder of an id, a name and two ints, pos and type, that can be written into an
 * Android Parcel and rebuilt through CREATOR.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewDbSxEntity implements Parcelable {
    private String id;
    private String name;
    private int pos;
    private int type;

    public NewDbSxEntity() {
    }

    /**
     * Takes arguments in the order id, type, name, pos, which differs from the parcel order.
     * Swapped ints compile silently: ("7", 3, "n", 1) stores type 3 and pos 1.
     */
    public NewDbSxEntity(String id, int type, String name, int pos) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.pos = pos;
    }

    /**
     * Reads id, name, pos, type in exactly the order writeToParcel writes them. Because pos and
     * type are both ints, a mismatch would not fail; it would just swap them.
     */
    protected NewDbSxEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        pos = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(pos);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewDbSxEntity> CREATOR = new Creator<NewDbSxEntity>() {
        @Override
        public NewDbSxEntity createFromParcel(Parcel in) {
            return new NewDbSxEntity(in);
        }

        @Override
        public NewDbSxEntity[] newArray(int size) {
            return new NewDbSxEntity[size];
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

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
