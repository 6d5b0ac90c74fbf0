/*
 * Describes one entry with an id, name, appRoute and categoryType, a nested Menu list, and a size
 * given as widthPx and heightPx. Every field is stored exactly as set. If a field is never filled,
 * the sizes read as 0.0 and the strings and list read as null.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import java.util.List;

public class WorkMenu {
    private String appRoute;
    private String categoryType;
    /**
     * Kept as a double, so fractional pixel values pass through unrounded; any conversion to int
     * is left to the caller.
     */
    private double heightPx;
    private String id;
    private List<Menu> menuList;
    private String name;
    private double widthPx;

    public String getAppRoute() {
        return appRoute;
    }

    public void setAppRoute(String appRoute) {
        this.appRoute = appRoute;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public double getHeightPx() {
        return heightPx;
    }

    public void setHeightPx(double heightPx) {
        this.heightPx = heightPx;
    }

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

    public double getWidthPx() {
        return widthPx;
    }

    public void setWidthPx(double widthPx) {
        this.widthPx = widthPx;
    }
}
