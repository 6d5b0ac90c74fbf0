/*
 * Wraps a single access_token string inside a nested data object. Reading it as
 * getData().getAccess_token() throws a NullPointerException when data was never set.
 */
package com.drabeto.cloud.mvp.model.entity;

public class SmsLoginEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A plain holder for the token string, with no checks on it.
     */
    public static class DataBean {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }
    }
}
