package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

/**
 * Wraps a list of group items, each with a name, an icon string and a boolean add status, as plain
 * mutable fields with no checks.
 */
public class AllGroupListEntity {
    /**
     * Stays null until set, so callers must handle null as well as an empty list.
     */
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        /**
         * Defaults to false when never set.
         */
        private boolean addStatus;
        private String icon;
        private String name;

        public boolean isAddStatus() {
            return addStatus;
        }

        public void setAddStatus(boolean addStatus) {
            this.addStatus = addStatus;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
