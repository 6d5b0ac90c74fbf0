/*
 * Carries a list of DataDto entries, each holding a contractName and an id with a mutable select
 * flag.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetHtmbListEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        private String contractName;
        private String id;
        /**
         * Nothing here keeps selection exclusive, so several entries can be selected together.
         */
        private boolean select;

        public DataDto() {
        }

        /**
         * Takes its arguments as (id, contractName). select stays false, so an entry built this
         * way always starts unselected.
         */
        public DataDto(String id, String contractName) {
            this.id = id;
            this.contractName = contractName;
        }

        public String getContractName() {
            return contractName;
        }

        public void setContractName(String contractName) {
            this.contractName = contractName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
