/*
 * Wraps a single DataDto whose only field is the wpsUrl string. Both data and wpsUrl are null
 * until their setters run.
 */
package com.drabeto.cloud.mvp.model.entity;

public class GetHtZwEntity {
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public static class DataDto {
        private String wpsUrl;

        public String getWpsUrl() {
            return wpsUrl;
        }

        public void setWpsUrl(String wpsUrl) {
            this.wpsUrl = wpsUrl;
        }
    }
}
