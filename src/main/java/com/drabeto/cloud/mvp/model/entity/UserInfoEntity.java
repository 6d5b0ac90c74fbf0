/*
 * Wraps a single UserEntity in a data field, as an envelope around one payload.
 */
package com.drabeto.cloud.mvp.model.entity;

public class UserInfoEntity {
    private UserEntity data;

    public UserEntity getData() {
        return data;
    }

    public void setData(UserEntity data) {
        this.data = data;
    }
}
