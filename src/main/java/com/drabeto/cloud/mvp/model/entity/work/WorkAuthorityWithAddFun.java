/*
 * Carries one group's id and name, its Menu list, a useScope string and the userIds it applies to.
 * The class only stores values: nothing is checked or defaulted, the lists stay null until set,
 * and each setter keeps the very list it is passed.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import java.util.List;

public class WorkAuthorityWithAddFun {
    private String id;
    private List<Menu> menuList;
    private String name;
    private String useScope;
    private List<String> userIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Menu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<Menu> menuList) {
        this.menuList = menuList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
