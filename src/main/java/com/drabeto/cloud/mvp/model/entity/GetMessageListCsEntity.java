/*
 * Bundles ten query values as plain strings with getters and setters, covering page position and
 * size, search text, and subject and project ids. It holds no nested types and does no parsing.
 */
package com.drabeto.cloud.mvp.model.entity;

public class GetMessageListCsEntity {
    private String category;
    private String home;
    /**
     * pageNum and pageSize are strings, so a numeric page must be converted before it is set. For
     * example, page 2 with 20 per page is stored as "2" and "20", and nothing checks that the text
     * is a number.
     */
    private String pageNum;
    private String pageSize;
    private String pageType;
    /**
     * pendingType and processedType are independent. Setting one never clears the other, so both
     * can be present at once.
     */
    private String pendingType;
    private String processedType;
    private String projectId;
    private String search;
    private String subjectId;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getPendingType() {
        return pendingType;
    }

    public void setPendingType(String pendingType) {
        this.pendingType = pendingType;
    }

    public String getProcessedType() {
        return processedType;
    }

    public void setProcessedType(String processedType) {
        this.processedType = processedType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
