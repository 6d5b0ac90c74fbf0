/*
 * Describes one workbench menu entry: its name, icon, route, web address and the system and
 * category it belongs to, plus a selected flag and native-route settings. It implements Parcelable
 * by hand, so writeToParcel, readFromParcel and the Parcel constructor each walk the same sixteen
 * fields in one fixed order, and a Parcel written by one must be read by the others in that order.
 * The public constructors fill only subsets of the fields and leave the rest null, and there is no
 * no-argument constructor.
 */
package com.drabeto.cloud.mvp.model.entity.work;

import android.os.Parcel;
import android.os.Parcelable;

public class Menu implements Parcelable {
    /**
     * 一级标题id
     */
    private String id;
    /**
     * 菜单名称
     */
    private String menuName;
    /**
     * image 资源地址
     */
    private String icon;
    /**
     * 显示资源地址如webview 则显示为http地址
     */
    private String appRoute;
    /**
     * http地址等等
     */
    private String h5Url;
    /**
     * 系统id
     */
    private String systemId;
    /**
     * 分类id，画画收藏 id
     */
    private String categoryId;
    /**
     * 排序
     */
    private String sortNum;
    /**
     * 状态
     */
    private String status;
    /**
     * 是否删除 -1 删除 0 未删除
     */
    private String delFlag;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 系统名称
     */
    private String systemName;
    /**
     * 画面收藏
     */
    private String categoryName;
    /**
     * 是否选中
     */
    private Boolean selected;
    /**
     * 是否开启原生
     */
    private String wbShow;
    /**
     * 原生目标路由
     */
    private String remark;

    /**
     * Leaves id, h5Url, icon and the remaining status fields null; selected also starts null, not
     * false.
     */
    public Menu(String menuName, String systemId, String systemName, String categoryId, String categoryName, String appRoute) {
        this.menuName = menuName;
        this.systemId = systemId;
        this.systemName = systemName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.appRoute = appRoute;
    }

    /**
     * Arguments go in the order name, system id, system name, category id, category name, route,
     * then web address and icon; swapping two of these same-typed Strings still compiles.
     */
    public Menu(String menuName, String systemId, String systemName, String categoryId, String categoryName, String appRoute, String h5Url,String icon) {
        this.menuName = menuName;
        this.systemId = systemId;
        this.systemName = systemName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.appRoute = appRoute;
        this.h5Url = h5Url;
        this.icon = icon;
    }

    /**
     * Unlike the others it sets id but no menuName, and its second to fourth parameters are
     * systemId, systemName, categoryId, so passing them in field declaration order would put the
     * category id into systemName.
     */
    public Menu(String id, String systemId, String systemName, String categoryId) {
        this.id = id;
        this.systemId = systemId;
        this.categoryId = categoryId;
        this.systemName = systemName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAppRoute() {
        return appRoute;
    }

    public void setAppRoute(String appRoute) {
        this.appRoute = appRoute;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * Returns the boxed value, which is null until set or when a parcelled null is read back;
     * unboxing it directly can throw.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public String getWbShow() {
        return wbShow;
    }

    public void setWbShow(String wbShow) {
        this.wbShow = wbShow;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 0 means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel format: categoryName is written before systemName, unlike the
        // field declarations, and both readers follow this same order.
        dest.writeString(this.id);
        dest.writeString(this.menuName);
        dest.writeString(this.icon);
        dest.writeString(this.appRoute);
        dest.writeString(this.h5Url);
        dest.writeString(this.systemId);
        dest.writeString(this.categoryId);
        dest.writeString(this.sortNum);
        dest.writeString(this.status);
        dest.writeString(this.delFlag);
        dest.writeString(this.createTime);
        dest.writeString(this.categoryName);
        dest.writeString(this.systemName);
        // writeValue keeps a null Boolean distinct from false, which a primitive boolean write
        // could not.
        dest.writeValue(this.selected);
        dest.writeString(this.wbShow);
        dest.writeString(this.remark);
    }

    /**
     * Overwrites every field of an existing instance from the Parcel in the same sequence as
     * writeToParcel; reads must match writes one for one, or every later field picks up the wrong
     * value.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.menuName = source.readString();
        this.icon = source.readString();
        this.appRoute = source.readString();
        this.h5Url = source.readString();
        this.systemId = source.readString();
        this.categoryId = source.readString();
        this.sortNum = source.readString();
        this.status = source.readString();
        this.delFlag = source.readString();
        this.createTime = source.readString();
        this.categoryName = source.readString();
        this.systemName = source.readString();
        // The Boolean class loader is enough because writeValue tagged the entry as a Boolean or
        // null.
        this.selected = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.wbShow = source.readString();
        this.remark = source.readString();
    }

    /**
     * Repeats readFromParcel line for line; a field added to the class has to go into
     * writeToParcel and both readers at the same position.
     */
    protected Menu(Parcel in) {
        this.id = in.readString();
        this.menuName = in.readString();
        this.icon = in.readString();
        this.appRoute = in.readString();
        this.h5Url = in.readString();
        this.systemId = in.readString();
        this.categoryId = in.readString();
        this.sortNum = in.readString();
        this.status = in.readString();
        this.delFlag = in.readString();
        this.createTime = in.readString();
        this.categoryName = in.readString();
        this.systemName = in.readString();
        this.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.wbShow = in.readString();
        this.remark = in.readString();
    }

    /**
     * Static hook the Android framework looks up to rebuild a Menu from a Parcel; it delegates to
     * the protected constructor.
     */
    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel source) {
            return new Menu(source);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
