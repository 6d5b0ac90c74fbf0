/*
 * Holds an image string, a uuid and an int expire value; getCode and getSMSCode in the login
 * contract both return it inside CloudApiResult.
 */
package com.drabeto.cloud.mvp.model.entity;

public class CodeEntity {
    private int expire;
    private String img;
    private String uuid;

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
