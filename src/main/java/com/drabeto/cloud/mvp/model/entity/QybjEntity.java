/*
 * A value filled in two stages: the constructor sets res, resWdl and name, and setData supplies
 * id, type and num later. Until setData runs, or when the no-argument constructor is used, id and
 * type are null and num is 0.
 */
package com.drabeto.cloud.mvp.model.entity;

public class QybjEntity {
    private String id;
    private String name;
    private int num;
    private int res;
    private int resWdl;
    private String type;

    public QybjEntity() {
    }

    public QybjEntity(int res, int resWdl, String name) {
        this.res = res;
        this.resWdl = resWdl;
        this.name = name;
    }

    /**
     * Replaces all three values together, including with null. A second call overwrites the first
     * call's values rather than merging with them.
     */
    public void setData(String id, String type, int num) {
        this.id = id;
        this.type = type;
        this.num = num;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
