package com.drabeto.cloud.mvp.model.entity;

public class QybjEntity {
    private String name;
    private int num;
    private int res;
    private int resWdl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getResWdl() {
        return resWdl;
    }

    public void setResWdl(int resWdl) {
        this.resWdl = resWdl;
    }
}
