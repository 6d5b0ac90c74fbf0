/*
 * Paged counterpart of CloudApiResult: rows holds one page, total the overall count, and pageNum
 * and pages the position, with the same success rule of code 200.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

/**
 * Server envelope of a paged list {code, msg, rows, total, pageNum, pages}.
 */
public class CloudApiRowsResult<T> {

    private int code;
    private String msg;
    private List<T> rows;
    /**
     * All three counters default to 0 when absent, so a caller that loads more while pageNum is
     * below pages stops at once on such a response.
     */
    private int total;
    private int pageNum;
    private int pages;
    private String operRemark;

    /**
     * Same rule as the other envelopes: only 200 passes, and an absent code reads as 0 and fails.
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

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getOperRemark() {
        return operRemark;
    }

    public void setOperRemark(String operRemark) {
        this.operRemark = operRemark;
    }
}
