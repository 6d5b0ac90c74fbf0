/*
 * Bundles a categoryId, a useScope string and a list of userIds into one object. It is filled
 * either through the three-argument constructor or through setters after the empty constructor.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import java.util.List;

public class WorkModifyScope {
    private String categoryId;
    private String useScope;
    private List<String> userIds;

    public WorkModifyScope() {
    }

    /**
     * Stores the caller's userIds list itself, so later changes the caller makes to that list also
     * show up here.
     */
    public WorkModifyScope(String categoryId, String useScope, List<String> userIds) {
        this.categoryId = categoryId;
        this.useScope = useScope;
        this.userIds = userIds;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
