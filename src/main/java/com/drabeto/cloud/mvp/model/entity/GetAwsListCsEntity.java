/*
 * Collects the parameters of a list query: a subject id, begin and end creation dates, the paging
 * values firstRow and rowCount, a returnVars flag and a list of AwsParams. All values are stored
 * as given. The dates and paging values are Strings, so no numeric or date check happens here.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetAwsListCsEntity {
    private String appSubjectId;
    private String createDateBegin;
    private String createDateEnd;
    private String firstRow;
    /**
     * A primitive that stays false until setReturnVars runs. Its getter follows the isX naming
     * used for booleans.
     */
    private boolean returnVars;
    private String rowCount;
    /**
     * Null until setVarQueries runs. The stored list is returned as is.
     */
    private List<AwsParams> varQueries;

    public String getAppSubjectId() {
        return appSubjectId;
    }

    public void setAppSubjectId(String appSubjectId) {
        this.appSubjectId = appSubjectId;
    }

    public String getCreateDateBegin() {
        return createDateBegin;
    }

    public void setCreateDateBegin(String createDateBegin) {
        this.createDateBegin = createDateBegin;
    }

    public String getCreateDateEnd() {
        return createDateEnd;
    }

    public void setCreateDateEnd(String createDateEnd) {
        this.createDateEnd = createDateEnd;
    }

    public String getFirstRow() {
        return firstRow;
    }

    public void setFirstRow(String firstRow) {
        this.firstRow = firstRow;
    }

    public boolean isReturnVars() {
        return returnVars;
    }

    public void setReturnVars(boolean returnVars) {
        this.returnVars = returnVars;
    }

    public String getRowCount() {
        return rowCount;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    public List<AwsParams> getVarQueries() {
        return varQueries;
    }

    public void setVarQueries(List<AwsParams> varQueries) {
        this.varQueries = varQueries;
    }
}
