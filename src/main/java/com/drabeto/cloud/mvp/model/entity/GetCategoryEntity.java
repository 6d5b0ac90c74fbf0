/*
 * Wraps a single DataDto that holds a name and a systemId, both plain strings that stay null until
 * set. data itself is null until setData runs, so callers reading getData().getName() must allow
 * for that.
 */
package com.drabeto.cloud.mvp.model.entity;

public class GetCategoryEntity {
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public static class DataDto {
        private String name;
        private String systemId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSystemId() {
            return systemId;
        }

        public void setSystemId(String systemId) {
            this.systemId = systemId;
        }
    }
}
