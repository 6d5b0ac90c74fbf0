/*
 * Holds a list of DataDTO entries, each with a check flag, an id and a mame string.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetXxCategoryEntity {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        private boolean check;
        private String id;
        /**
         * Spelled mame in the field, getter and setter alike; renaming only one of them breaks the
         * pairing.
         */
        private String mame;

        public DataDTO() {
        }

        /**
         * Sets only mame; id stays null and check false, so entries built this way cannot be told
         * apart by id.
         */
        public DataDTO(String mame) {
            this.mame = mame;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMame() {
            return mame;
        }

        public void setMame(String mame) {
            this.mame = mame;
        }
    }
}
