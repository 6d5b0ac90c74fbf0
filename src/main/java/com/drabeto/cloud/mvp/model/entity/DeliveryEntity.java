/*
 * Models one page of delivery rows: two int paging counters plus a list of RowsBean, each holding
 * three Strings. Nothing is parsed or validated; deliveryTime stays a raw String.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class DeliveryEntity {
    private int pageNum;
    private int pages;
    /**
     * Null until setRows runs. The getter returns the stored list itself, not a copy.
     */
    private List<RowsBean> rows;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested row type with no Parcel or Serializable support, unlike the Parcelable rows in
     * the other entities.
     */
    public static class RowsBean {
        private String cvName;
        private String deliveryTime;
        private String positionName;

        public String getCvName() {
            return cvName;
        }

        public void setCvName(String cvName) {
            this.cvName = cvName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }
    }
}
