/*
 * Holds a single master string, null until setMaster is called.
 */
package com.drabeto.cloud.mvp.model.entity.work;

public class WorkUserStatus {
    private String master;

    public String getMaster() {
        return master;
    }

    public void setMaster(String master) {
        this.master = master;
    }
}
