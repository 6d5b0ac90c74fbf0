/*
 * Carries a list of message records, each tying a title and content to a project and a subject by
 * id and name, plus a creation time, a page type and a total. Fields are plain values with setters
 * and no validation; unset strings stay null and unset numbers stay 0.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class AllMessageEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        private String bdId;
        private String content;
        /**
         * Held as a long number, not a formatted string as createTime is in BiddingEntity; its
         * unit is not fixed by this code.
         */
        private long createTime;
        /**
         * An int code whose values are not interpreted anywhere in this class.
         */
        private int pageType;
        private String projectId;
        private String projectName;
        private String subjectId;
        private String subjectName;
        private String title;
        /**
         * A count held on each message item rather than on the outer list; it defaults to 0.
         */
        private int total;

        public String getBdId() {
            return bdId;
        }

        public void setBdId(String bdId) {
            this.bdId = bdId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getPageType() {
            return pageType;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
