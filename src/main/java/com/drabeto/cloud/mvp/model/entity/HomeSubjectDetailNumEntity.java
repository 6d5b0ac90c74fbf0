/*
 * Holds a list of DataDto entries, each an int counts with an id and a type string.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class HomeSubjectDetailNumEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        /**
         * Starts at 0, so an entry whose counts was never set reads as zero rather than missing.
         */
        private int counts;
        private String id;
        private String type;

        public int getCounts() {
            return counts;
        }

        public void setCounts(int counts) {
            this.counts = counts;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
