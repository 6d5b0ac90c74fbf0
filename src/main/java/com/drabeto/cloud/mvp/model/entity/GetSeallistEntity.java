/*
 * Holds a list of DataDto records, each carrying qysSealId, qysSealImg and qysSealName strings, a
 * defSelectGly string, a select flag and a nested list of UsersDto entries that pair a label with
 * a phonenumber string. Callers reach the records through getData and then walk each record's
 * users list. No method here copies, filters or validates anything, so every list handed in is
 * stored and returned as the same reference and may be null.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetSeallistEntity {
    /**
     * Null until setData runs, and getData returns it as is, so callers must check for null before
     * iterating.
     */
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        private String defSelectGly;
        private String qysSealId;
        private String qysSealImg;
        private String qysSealName;
        /**
         * Starts false on a new instance and changes only through setSelect; nothing here ties it
         * to defSelectGly.
         */
        private boolean select;
        private List<UsersDto> users;

        public String getDefSelectGly() {
            return defSelectGly;
        }

        public void setDefSelectGly(String defSelectGly) {
            this.defSelectGly = defSelectGly;
        }

        public String getQysSealId() {
            return qysSealId;
        }

        public void setQysSealId(String qysSealId) {
            this.qysSealId = qysSealId;
        }

        public String getQysSealImg() {
            return qysSealImg;
        }

        public void setQysSealImg(String qysSealImg) {
            this.qysSealImg = qysSealImg;
        }

        public String getQysSealName() {
            return qysSealName;
        }

        public void setQysSealName(String qysSealName) {
            this.qysSealName = qysSealName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<UsersDto> getUsers() {
            return users;
        }

        public void setUsers(List<UsersDto> users) {
            this.users = users;
        }

        public static class UsersDto {
            private String label;
            private String phonenumber;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getPhonenumber() {
                return phonenumber;
            }

            public void setPhonenumber(String phonenumber) {
                this.phonenumber = phonenumber;
            }
        }
    }
}
