/*
 * Generic wrapper for single-payload responses; the login model returns it typed as
 * CloudApiResult<LoginEntity>, CloudApiResult<CodeEntity> and so on, or raw for pwdLogin.
 */
package com.drabeto.cloud.mvp.model.entity;

/**
 * Server envelope {code, msg, data}; code 200 is success, 401 an expired login.
 */
public class CloudApiResult<T> {

    private int code;
    private String msg;
    private T data;
    private String operRemark;
    private String bizId;

    /**
     * Only 200 passes; 401 and every other code, including a missing code read as 0, return false,
     * so an expired login must be told apart through getCode().
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getOperRemark() {
        return operRemark;
    }

    public void setOperRemark(String operRemark) {
        this.operRemark = operRemark;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
