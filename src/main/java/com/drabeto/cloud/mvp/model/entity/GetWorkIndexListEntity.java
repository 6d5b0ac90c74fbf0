/*
 * Holds a list of DataDto entries that extend MultiItemEntity, each carrying its own menuList of
 * MenuListDto items, forming two levels: entries with route, icon, size and sort fields, and menu
 * items beneath them with system and category ids. Callers read getData, then each entry's
 * getMenuList. Nothing here sorts by sortNum or reacts to check, so ordering and selection are
 * left to the code holding these objects. Neither level is Parcelable.
 */
package com.drabeto.cloud.mvp.model.entity;

import com.drabeto.cloud.app.base.adapter.base.MultiItemEntity;

import java.util.List;

public class GetWorkIndexListEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    /**
     * The itemType field, getter and setter are declared in this class itself; itemType starts at
     * 0 and setItemType is the only way it changes here.
     */
    public static class DataDto extends MultiItemEntity {
        private String appRoute;
        private boolean check;
        /**
         * heightPx is a double while widthPx is an int, so a height like 120.5 keeps its fraction
         * but a width must be whole; moving a value from one to the other needs an explicit cast.
         */
        private double heightPx;
        private String icon;
        private String id;
        private int itemType;
        private List<MenuListDto> menuList;
        private String name;
        /**
         * Starts at 0, so entries whose sortNum was never set all share that value and any sort by
         * it leaves their relative order to the sort used.
         */
        private int sortNum;
        private int widthPx;

        public String getAppRoute() {
            return appRoute;
        }

        public void setAppRoute(String appRoute) {
            this.appRoute = appRoute;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public double getHeightPx() {
            return heightPx;
        }

        public void setHeightPx(double heightPx) {
            this.heightPx = heightPx;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<MenuListDto> getMenuList() {
            return menuList;
        }

        public void setMenuList(List<MenuListDto> menuList) {
            this.menuList = menuList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSortNum() {
            return sortNum;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public int getWidthPx() {
            return widthPx;
        }

        public void setWidthPx(int widthPx) {
            this.widthPx = widthPx;
        }

        /**
         * Built either empty and filled by setters, or with id, systemId, systemName and
         * categoryId, which leaves addBd false and appRoute, h5Url, icon and menuName null.
         */
        public static class MenuListDto {
            private boolean addBd;
            private String appRoute;
            private String categoryId;
            private String h5Url;
            private String icon;
            private String id;
            private String menuName;
            private String systemId;
            private String systemName;

            public MenuListDto() {
            }

            /**
             * All four arguments are strings in the order id, systemId, systemName, categoryId, so
             * swapping two compiles without error; new MenuListDto("7", "s1", "Sys", "c2") sets id
             * "7" and categoryId "c2".
             */
            public MenuListDto(String id, String systemId, String systemName, String categoryId) {
                this.id = id;
                this.systemId = systemId;
                this.systemName = systemName;
                this.categoryId = categoryId;
            }

            public boolean isAddBd() {
                return addBd;
            }

            public void setAddBd(boolean addBd) {
                this.addBd = addBd;
            }

            public String getAppRoute() {
                return appRoute;
            }

            public void setAppRoute(String appRoute) {
                this.appRoute = appRoute;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String h5Url) {
                this.h5Url = h5Url;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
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

            public String getSystemId() {
                return systemId;
            }

            public void setSystemId(String systemId) {
                this.systemId = systemId;
            }

            public String getSystemName() {
                return systemName;
            }

            public void setSystemName(String systemName) {
                this.systemName = systemName;
            }
        }
    }
}
