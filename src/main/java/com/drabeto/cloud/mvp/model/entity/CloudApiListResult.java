/*
 * Mirrors CloudApiResult but with a list under data, plus a total count and an operation remark.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

/**
 * Server envelope of a whole list {code, msg, data: [...]}.
 */
public class CloudApiListResult<T> {

    private int code;
    private String msg;
    /**
     * Null when the server sends no data, so check before iterating.
     */
    private List<T> data;
    /**
     * Separate from data, so it need not match data.size().
     */
    private int total;
    private String operRemark;

    /**
     * True only for code 200; a response without a code leaves it 0, which counts as failure.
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

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getOperRemark() {
        return operRemark;
    }

    public void setOperRemark(String operRemark) {
        this.operRemark = operRemark;
    }
}
