/*
 * Describes a paged list in three nested levels. The top object holds a DataDTO, which carries
 * pages, total and a list of RowsDTO, and each RowsDTO carries a list of ContentDTO name, status
 * and value entries. Every level is a plain getter and setter holder with no Parcelable support
 * and no logic, so a caller walks data, then rows, then content, and must null-check each
 * reference. Numeric fields default to 0 and booleans to false until set.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class MessageListEntity {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * pages and total are independent ints, and nothing here keeps total equal to the size of
         * rows.
         */
        private int pages;
        /**
         * rows is null until setRows runs, which is not the same as an empty list.
         */
        private List<RowsDTO> rows;
        private int total;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsDTO {
            /**
             * auditStatus and viewType are raw ints with no range check or named constants in this
             * class, so callers decide what each value means.
             */
            private int auditStatus;
            private String bizListUrl;
            private String category;
            private String categoryName;
            /**
             * May be null or empty, and each element carries its own status independent of the
             * row.
             */
            private List<ContentDTO> content;
            /**
             * deal and redirect default to false when never set.
             */
            private boolean deal;
            private String h5;
            private String icon;
            private String id;
            private boolean redirect;
            /**
             * taskDate is a long, unlike the String dates in the other fields, and no unit is
             * fixed here.
             */
            private long taskDate;
            private String taskId;
            private String title;
            /**
             * view is an int and is read back through isView, which returns that int unchanged.
             */
            private int view;
            private int viewType;

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getBizListUrl() {
                return bizListUrl;
            }

            public void setBizListUrl(String bizListUrl) {
                this.bizListUrl = bizListUrl;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<ContentDTO> getContent() {
                return content;
            }

            public void setContent(List<ContentDTO> content) {
                this.content = content;
            }

            public boolean isDeal() {
                return deal;
            }

            public void setDeal(boolean deal) {
                this.deal = deal;
            }

            public String getH5() {
                return h5;
            }

            public void setH5(String h5) {
                this.h5 = h5;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isRedirect() {
                return redirect;
            }

            public void setRedirect(boolean redirect) {
                this.redirect = redirect;
            }

            public long getTaskDate() {
                return taskDate;
            }

            public void setTaskDate(long taskDate) {
                this.taskDate = taskDate;
            }

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int isView() {
                return view;
            }

            public void setView(int view) {
                this.view = view;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            /**
             * Each instance is one name, status and value triple in a row's content list.
             */
            public static class ContentDTO {
                private String name;
                private int status;
                private String value;

                /**
                 * Leaves name and value null and status 0.
                 */
                public ContentDTO() {
                }

                /**
                 * Sets only name and status, so value stays null until setValue runs; for example,
                 * new ContentDTO("x", 1) yields name x, status 1 and value null.
                 */
                public ContentDTO(String name, int status) {
                    this.name = name;
                    this.status = status;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
