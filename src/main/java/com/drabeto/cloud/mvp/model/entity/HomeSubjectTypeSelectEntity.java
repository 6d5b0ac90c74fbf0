/*
 * Holds a list of DataDTO options, each a type and name string with a check flag that callers
 * toggle through setCheck.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class HomeSubjectTypeSelectEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private boolean check;
        private String name;
        private String type;

        public DataDTO() {
        }

        /**
         * Argument order is type, name, check, so new DataDTO("1", "All", true) sets type "1",
         * name "All" and check true; swapping the two strings compiles unnoticed.
         */
        public DataDTO(String type, String name, boolean check) {
            this.type = type;
            this.name = name;
            this.check = check;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
