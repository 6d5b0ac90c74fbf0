/*
 * Recursive tree node with an id, a name, a leaf flag and a data list of child nodes of the same
 * type. Nested branches of any depth therefore share one shape.
 */
package com.drabeto.cloud.mvp.model.entity.meeting;

import java.util.List;

public class DeptUserEntity {
    private List<DeptUserEntity> data;
    private String id;
    private boolean leaf;
    private String name;

    public List<DeptUserEntity> getData() {
        return data;
    }

    public void setData(List<DeptUserEntity> data) {
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
