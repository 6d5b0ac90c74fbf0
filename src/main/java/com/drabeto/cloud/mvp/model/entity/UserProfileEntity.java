/*
 * Wraps a single UserEntity2 in a data field, the same envelope shape that UserInfoEntity uses.
 */
package com.drabeto.cloud.mvp.model.entity;

public class UserProfileEntity {
    private UserEntity2 data;

    public UserEntity2 getData() {
        return data;
    }

    public void setData(UserEntity2 data) {
        this.data = data;
    }
}
