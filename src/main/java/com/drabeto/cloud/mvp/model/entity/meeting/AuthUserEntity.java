/*
 * Plain holder for one user's id, user name and nick name, plus an integer role and an owner flag.
 * The role defaults to 0 and the flag to false until set.
 */
package com.drabeto.cloud.mvp.model.entity.meeting;

public class AuthUserEntity {
    private String nickName;
    private boolean owner;
    private String userId;
    private String userName;
    /**
     * The role is a bare int code; no meanings for its values are defined here.
     */
    private int userRole;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
}
