/*
 * Carries a set of selected users and, optionally, a set of selected departments as one BaseEvent.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.work.DeptTreeEntity2;

import java.util.HashSet;

public class SelectBmRyEvent extends BaseEvent {
    /**
     * Because this is a HashSet, duplicates collapse according to UsersBean's equals and hashCode.
     */
    private HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans;
    /**
     * This field is package-private, unlike selectCyBeans. The one-argument constructor leaves it
     * null, so getSelectBm can return null.
     */
    HashSet<DeptTreeEntity2.DataBean> selectBm;

    public SelectBmRyEvent(HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans) {
        this.selectCyBeans = selectCyBeans;
    }

    public SelectBmRyEvent(HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans, HashSet<DeptTreeEntity2.DataBean> selectBm) {
        this.selectCyBeans = selectCyBeans;
        this.selectBm = selectBm;
    }

    public HashSet<DeptTreeEntity2.DataBean.UsersBean> getSelectCyBeans() {
        return selectCyBeans;
    }

    public void setSelectCyBeans(HashSet<DeptTreeEntity2.DataBean.UsersBean> selectCyBeans) {
        this.selectCyBeans = selectCyBeans;
    }

    public HashSet<DeptTreeEntity2.DataBean> getSelectBm() {
        return selectBm;
    }

    public void setSelectBm(HashSet<DeptTreeEntity2.DataBean> selectBm) {
        this.selectBm = selectBm;
    }
}
