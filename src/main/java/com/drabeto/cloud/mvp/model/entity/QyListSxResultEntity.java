/*
 * Groups three QyListSxEntity values, each reached through its own getter and setter. Any of them
 * stays null until set, so callers should check before use.
 */
package com.drabeto.cloud.mvp.model.entity;

public class QyListSxResultEntity {
    /**
     * 注册资本
     */
    private QyListSxEntity zczb;
    /**
     * 企业人数
     */
    private QyListSxEntity qyrs;
    /**
     * 成立日期
     */
    private QyListSxEntity clrq;

    public QyListSxEntity getClrq() {
        return clrq;
    }

    public void setClrq(QyListSxEntity clrq) {
        this.clrq = clrq;
    }

    public QyListSxEntity getZczb() {
        return zczb;
    }

    public void setZczb(QyListSxEntity zczb) {
        this.zczb = zczb;
    }

    public QyListSxEntity getQyrs() {
        return qyrs;
    }

    public void setQyrs(QyListSxEntity qyrs) {
        this.qyrs = qyrs;
    }
}
