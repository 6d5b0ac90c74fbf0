/*
 * Holds one record of six strings (avatar, phone, realName, subjectId, subjectName, userId) plus a
 * list of DeptsBean entries that each carry only a deptName. Everything is plain getters and
 * setters with no Parcelable support.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class NewMemberManageEntity {
    private String avatar;
    /**
     * Null until setDepts runs. Callers must tell a null list from an empty one, since both are
     * possible and only the null one throws on iteration.
     */
    private List<DeptsBean> depts;
    private String phone;
    private String realName;
    private String subjectId;
    private String subjectName;
    private String userId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<DeptsBean> getDepts() {
        return depts;
    }

    public void setDepts(List<DeptsBean> depts) {
        this.depts = depts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each entry keeps a single deptName string, null when unset.
     */
    public static class DeptsBean {
        private String deptName;

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
