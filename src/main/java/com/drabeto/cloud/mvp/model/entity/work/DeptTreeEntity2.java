/*
 * Holds a department tree for a list that mixes two kinds of rows. A DataBean is either a
 * department, with its child departments in children and its members in users, or a member row
 * that wraps one UsersBean in usersBean. Both classes are Parcelable, so a whole tree can be
 * passed between Android components. Each writeToParcel and its matching Parcel constructor form a
 * pair whose field order must stay identical. The check flags on both levels, and bl, are plain
 * mutable state set through setters, and nothing here keeps a department's flags in step with its
 * members'.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.drabeto.cloud.app.base.adapter.base.MultiItemEntity;

import java.util.List;

import com.drabeto.cloud.app.base.adapter.base.MultiItemEntity;

/**
 * Outer holder with no fields of its own; all data lives in the nested DataBean.
 */
public class DeptTreeEntity2 {
    /**
     * One node of the tree. Because children holds further DataBean objects, parceling a node
     * writes its whole subtree recursively.
     */
    public static class DataBean extends MultiItemEntity implements Parcelable {
        private boolean bl;
        private boolean check;
        private List<DataBean> children;
        private String deptId;
        private String deptName;
        /**
         * Both the no-argument constructor and a fresh field default leave this at 0. The Parcel
         * constructor restores whatever value was written, and only the UsersBean constructor sets
         * it to 1.
         */
        private int itemType;
        private String totalUser;
        private List<UsersBean> users;
        private UsersBean usersBean;

        /**
         * Leaves every field at its default: lists and strings null, both flags false, itemType 0.
         */
        public DataBean() {
        }

        /** A member row (item type 1); department rows are type 0. */
        public DataBean(UsersBean usersBean) {
            this.usersBean = usersBean;
            this.itemType = 1;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. Reordering either side, or
         * adding a field to only one side, shifts every later read and corrupts the object.
         */
        protected DataBean(Parcel in) {
            // Booleans travel as one byte, 1 for true and 0 for false, so any non-zero byte reads
            // back as true.
            bl = in.readByte() != 0;
            check = in.readByte() != 0;
            // Rebuilds each child through DataBean.CREATOR, so nested departments are read
            // recursively. A list written as null comes back as null, not as an empty list.
            children = in.createTypedArrayList(DataBean.CREATOR);
            deptId = in.readString();
            deptName = in.readString();
            itemType = in.readInt();
            totalUser = in.readString();
            users = in.createTypedArrayList(UsersBean.CREATOR);
            // Uses UsersBean's class loader to locate the nested Parcelable. A null usersBean, as
            // in a node built with the no-argument constructor, is written and read back as null.
            usersBean = in.readParcelable(UsersBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(bl ? (byte) 1 : (byte) 0);
            dest.writeByte(check ? (byte) 1 : (byte) 0);
            dest.writeTypedList(children);
            dest.writeString(deptId);
            dest.writeString(deptName);
            dest.writeInt(itemType);
            dest.writeString(totalUser);
            dest.writeTypedList(users);
            dest.writeParcelable(usersBean, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild DataBean objects and arrays from a parcel; the Parcel constructor
         * does the field-by-field work.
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

        public boolean isBl() {
            return bl;
        }

        public void setBl(boolean bl) {
            this.bl = bl;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public String getDeptId() {
            return deptId;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getTotalUser() {
            return totalUser;
        }

        public void setTotalUser(String totalUser) {
            this.totalUser = totalUser;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public UsersBean getUsersBean() {
            return usersBean;
        }

        public void setUsersBean(UsersBean usersBean) {
            this.usersBean = usersBean;
        }

        /**
         * One person in the tree. It is held in a department node's users list, or wrapped alone
         * by a member row through the one-argument DataBean constructor.
         */
        public static class UsersBean implements Parcelable {
            private String allPinyin;
            private String avatar;
            private boolean check;
            private String deptId;
            private String deptName;
            private String master;
            private String realName;
            private String userId;

            public UsersBean() {
            }

            /**
             * Mirrors writeToParcel below: seven strings with the check byte in third place. Both
             * sides must change together.
             */
            protected UsersBean(Parcel in) {
                allPinyin = in.readString();
                avatar = in.readString();
                check = in.readByte() != 0;
                deptId = in.readString();
                deptName = in.readString();
                master = in.readString();
                realName = in.readString();
                userId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(allPinyin);
                dest.writeString(avatar);
                dest.writeByte(check ? (byte) 1 : (byte) 0);
                dest.writeString(deptId);
                dest.writeString(deptName);
                dest.writeString(master);
                dest.writeString(realName);
                dest.writeString(userId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
                @Override
                public UsersBean createFromParcel(Parcel in) {
                    return new UsersBean(in);
                }

                @Override
                public UsersBean[] newArray(int size) {
                    return new UsersBean[size];
                }
            };

            public String getAllPinyin() {
                return allPinyin;
            }

            public void setAllPinyin(String allPinyin) {
                this.allPinyin = allPinyin;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getDeptId() {
                return deptId;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getMaster() {
                return master;
            }

            public void setMaster(String master) {
                this.master = master;
            }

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
    }
}
