/*
 * Groups a department tree list with sets of chosen users and chosen departments so they can
 * travel together as one Parcelable; the list and both sets survive parcelling.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CompanyPersons implements Parcelable {
    private List<DeptTreeEntity2.DataBean> data;
    private HashSet<DeptTreeEntity2.DataBean.UsersBean> usersBeans;
    /*所选择组织部门*/
    private HashSet<DeptTreeEntity2.DataBean> selectBm;

    public CompanyPersons() {
    }

    /**
     * The two overloads fill different pairs: this one sets the two selection sets, the other sets
     * the tree list with users; whichever field is left out stays null.
     */
    public CompanyPersons(HashSet<DeptTreeEntity2.DataBean.UsersBean> usersBeans, HashSet<DeptTreeEntity2.DataBean> selectBm) {
        this.usersBeans = usersBeans;
        this.selectBm = selectBm;
    }

    public CompanyPersons(List<DeptTreeEntity2.DataBean> data, HashSet<DeptTreeEntity2.DataBean.UsersBean> usersBeans) {
        this.data = data;
        this.usersBeans = usersBeans;
    }

    /**
     * Reads the typed list and then both sets, in the order writeToParcel writes them; a set that
     * was null when written stays null.
     */
    protected CompanyPersons(Parcel in) {
        data = in.createTypedArrayList(DeptTreeEntity2.DataBean.CREATOR);
        ArrayList<DeptTreeEntity2.DataBean.UsersBean> users = in.createTypedArrayList(DeptTreeEntity2.DataBean.UsersBean.CREATOR);
        usersBeans = users == null ? null : new HashSet<DeptTreeEntity2.DataBean.UsersBean>(users);
        ArrayList<DeptTreeEntity2.DataBean> depts = in.createTypedArrayList(DeptTreeEntity2.DataBean.CREATOR);
        selectBm = depts == null ? null : new HashSet<DeptTreeEntity2.DataBean>(depts);
    }

    public static final Creator<CompanyPersons> CREATOR = new Creator<CompanyPersons>() {
        @Override
        public CompanyPersons createFromParcel(Parcel in) {
            return new CompanyPersons(in);
        }

        @Override
        public CompanyPersons[] newArray(int size) {
            return new CompanyPersons[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: anything added here has to be read there
        // in the same order.
        dest.writeTypedList(data);
        dest.writeTypedList(usersBeans == null ? null : new ArrayList<DeptTreeEntity2.DataBean.UsersBean>(usersBeans));
        dest.writeTypedList(selectBm == null ? null : new ArrayList<DeptTreeEntity2.DataBean>(selectBm));
    }

    public List<DeptTreeEntity2.DataBean> getData() {
        return data;
    }

    public void setData(List<DeptTreeEntity2.DataBean> data) {
        this.data = data;
    }

    public HashSet<DeptTreeEntity2.DataBean.UsersBean> getUsersBeans() {
        return usersBeans;
    }

    public void setUsersBeans(HashSet<DeptTreeEntity2.DataBean.UsersBean> usersBeans) {
        this.usersBeans = usersBeans;
    }

    public HashSet<DeptTreeEntity2.DataBean> getSelectBm() {
        return selectBm;
    }

    public void setSelectBm(HashSet<DeptTreeEntity2.DataBean> selectBm) {
        this.selectBm = selectBm;
    }
}
