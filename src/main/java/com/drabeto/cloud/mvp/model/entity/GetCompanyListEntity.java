/*
 * Carries a list of DataDto entries, each with an id, a label and a phonenumber string plus a
 * mutable select flag that starts false.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetCompanyListEntity {
    /**
     * Stays null, not empty, until setData is given a list, and the list reference is kept as
     * passed.
     */
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        private String id;
        private String label;
        private String phonenumber;
        /**
         * Only setSelect changes this flag. Nothing here clears other entries when one is
         * selected, so several can be true at once.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
