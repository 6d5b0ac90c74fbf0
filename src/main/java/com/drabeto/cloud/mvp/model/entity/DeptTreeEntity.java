/*
 * Describes a department tree. The outer object wraps a list of top-level DataBean nodes, and each
 * node holds its own children list of DataBean plus a flat users list of UsersBean. A node can
 * travel between Android components as either Parcelable or Serializable. It also implements
 * MultiItemEntity, so a BaseRecyclerViewAdapterHelper multi-type adapter can call getItemType to
 * choose a layout. Parcelling is recursive: writeToParcel writes children with writeTypedList, and
 * the Parcel constructor rebuilds them through CREATOR in the same field order.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;
import java.io.Serializable;
import java.util.ArrayList;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;


public class DeptTreeEntity {
    /**
     * Null until setData runs. It holds only the root level; deeper levels are reached through
     * each node's children.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements both Serializable and Parcelable. On the Serializable route every field must be
     * serializable too, including the nested lists and their elements, and UsersBean implements
     * Serializable to meet this.
     */
    public static class DataBean implements Serializable, Parcelable, MultiItemEntity {
        private String avatar;
        private List<DataBean> children;
        private String deptId;
        private String deptName;
        /**
         * Returned by getItemType so the adapter can pick a view type. It starts at 0 and is
         * carried through the parcel with writeInt and readInt.
         */
        private int itemType;
        private String mater;
        private String orderNum;
        private String parentId;
        private String realName;
        private String totalUser;
        private String userId;
        /**
         * Users attached to this node, kept apart from the child departments in children.
         */
        private List<UsersBean> users;

        public DataBean() {
        }

        /**
         * Reads in the exact order writeToParcel writes: avatar, userId, children, then the
         * remaining strings with itemType as the one int, and users last. userId comes second
         * although it is declared later; the write order, not the declaration order, is what this
         * constructor must match.
         */
        protected DataBean(Parcel in) {
            avatar = in.readString();
            userId = in.readString();
            // Recurses: each child is rebuilt by this same constructor through CREATOR, so the
            // tree is read depth first.
            children = in.createTypedArrayList(CREATOR);
            deptId = in.readString();
            deptName = in.readString();
            itemType = in.readInt();
            mater = in.readString();
            orderNum = in.readString();
            parentId = in.readString();
            realName = in.readString();
            totalUser = in.readString();
            // readList adds into the list it is given, so an empty list has to exist before the
            // call. The class loader lets the parcel find UsersBean when it reads the elements
            // back.
            users = new ArrayList<>();
            in.readList(users, UsersBean.class.getClassLoader());
        }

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(avatar);
            dest.writeString(userId);
            // writeTypedList writes the count and then calls writeToParcel on each child, so the
            // whole subtree goes into this one parcel.
            dest.writeTypedList(children);
            dest.writeString(deptId);
            dest.writeString(deptName);
            dest.writeInt(itemType);
            dest.writeString(mater);
            dest.writeString(orderNum);
            dest.writeString(parentId);
            dest.writeString(realName);
            dest.writeString(totalUser);
            // writeList writes each element as a generic value. UsersBean is Serializable rather
            // than Parcelable, so each element goes through Java serialization.
            dest.writeList(users);
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getMater() {
            return mater;
        }

        public void setMater(String mater) {
            this.mater = mater;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTotalUser() {
            return totalUser;
        }

        public void setTotalUser(String totalUser) {
            this.totalUser = totalUser;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        /**
         * Flat per-user record of four Strings. Being Serializable is what lets writeList above
         * store its elements.
         */
        public static class UsersBean implements Serializable {
            private String avatar;
            private String mater;
            private String realName;
            private String userId;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getMater() {
                return mater;
            }

            public void setMater(String mater) {
                this.mater = mater;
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
