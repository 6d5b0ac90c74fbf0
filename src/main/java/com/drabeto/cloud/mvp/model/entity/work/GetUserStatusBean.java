/*
 * Wraps a response whose data object carries a single master string, read as
 * getData().getMaster(); data stays null until set.
 */
package com.drabeto.cloud.mvp.model.entity.work;

public class GetUserStatusBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String master;

        public String getMaster() {
            return master;
        }

        public void setMaster(String master) {
            this.master = master;
        }
    }
}
