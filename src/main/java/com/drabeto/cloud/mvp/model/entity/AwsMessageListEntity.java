/*
 * Models a list of task records with an overall count; each record carries ids, a title, an icon,
 * a start time and a nested vars object of string fields. Nesting is three levels deep: this
 * class, then DataDTO items, then one VarsDTO per item. Every field is a plain value with a
 * setter, so absent values stay null or 0 and nothing is validated.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class AwsMessageListEntity {
    /**
     * Kept apart from data, so it need not equal data.size(); for a partial list it can be larger
     * than the list length.
     */
    private int count;
    /**
     * Null if never set; check before iterating.
     */
    private List<DataDTO> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private String activityDefId;
        /**
         * Kept as a string, so no date parsing happens here.
         */
        private String beginTime;
        private String icon;
        private String id;
        private String processInstId;
        private String taskTitle;
        /**
         * May be null, so chained calls such as getVars().getUrlOne() need a null check first.
         */
        private VarsDTO vars;

        public String getActivityDefId() {
            return activityDefId;
        }

        public void setActivityDefId(String activityDefId) {
            this.activityDefId = activityDefId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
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

        public String getProcessInstId() {
            return processInstId;
        }

        public void setProcessInstId(String processInstId) {
            this.processInstId = processInstId;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public VarsDTO getVars() {
            return vars;
        }

        public void setVars(VarsDTO vars) {
            this.vars = vars;
        }

        public static class VarsDTO {
            private String appShow;
            /**
             * Status as text, not a numeric code, so checks on it must be string comparisons.
             */
            private String processStatus;
            private String todo_appActions;
            private String todo_name;
            /**
             * Four url strings sit side by side, with no rule here about which one is used or
             * whether any is set.
             */
            private String urlCkxq;
            private String urlOne;
            private String urlThree;
            private String urlTwo;

            public String getAppShow() {
                return appShow;
            }

            public void setAppShow(String appShow) {
                this.appShow = appShow;
            }

            public String getProcessStatus() {
                return processStatus;
            }

            public void setProcessStatus(String processStatus) {
                this.processStatus = processStatus;
            }

            public String getTodo_appActions() {
                return todo_appActions;
            }

            public void setTodo_appActions(String todo_appActions) {
                this.todo_appActions = todo_appActions;
            }

            public String getTodo_name() {
                return todo_name;
            }

            public void setTodo_name(String todo_name) {
                this.todo_name = todo_name;
            }

            public String getUrlCkxq() {
                return urlCkxq;
            }

            public void setUrlCkxq(String urlCkxq) {
                this.urlCkxq = urlCkxq;
            }

            public String getUrlOne() {
                return urlOne;
            }

            public void setUrlOne(String urlOne) {
                this.urlOne = urlOne;
            }

            public String getUrlThree() {
                return urlThree;
            }

            public void setUrlThree(String urlThree) {
                this.urlThree = urlThree;
            }

            public String getUrlTwo() {
                return urlTwo;
            }

            public void setUrlTwo(String urlTwo) {
                this.urlTwo = urlTwo;
            }
        }
    }
}
