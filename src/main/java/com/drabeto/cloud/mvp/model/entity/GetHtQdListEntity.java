/*
 * Holds one page of RowsDto items plus its pageNum and pages counters. Each row keeps its code,
 * name, spec, unit, count and price fields as text, along with a mutable select flag.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GetHtQdListEntity {
    /**
     * Both counters are ints that default to 0. Neither setter checks that pageNum stays between 1
     * and pages.
     */
    private int pageNum;
    private int pages;
    /**
     * Null until setRows runs, and the list is kept as passed.
     */
    private List<RowsDto> rows;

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

    public List<RowsDto> getRows() {
        return rows;
    }

    public void setRows(List<RowsDto> rows) {
        this.rows = rows;
    }

    /**
     * Rows have no Parcelable support, so they have to be passed by reference or rebuilt field by
     * field.
     */
    public static class RowsDto {
        private String code;
        /**
         * count, taxPrice, totalAmount and readTotal are strings, and no arithmetic happens here.
         * totalAmount is not computed from count and taxPrice: count "2" with taxPrice "5" leaves
         * totalAmount at whatever was set, or null.
         */
        private String count;
        private String id;
        private String materialSpecsName;
        private String name;
        private String readTotal;
        /**
         * Starts false on every row and changes only through setSelect. Selecting one row does not
         * clear the others.
         */
        private boolean select;
        private String taxPrice;
        private String totalAmount;
        private String unit;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMaterialSpecsName() {
            return materialSpecsName;
        }

        public void setMaterialSpecsName(String materialSpecsName) {
            this.materialSpecsName = materialSpecsName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReadTotal() {
            return readTotal;
        }

        public void setReadTotal(String readTotal) {
            this.readTotal = readTotal;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getTaxPrice() {
            return taxPrice;
        }

        public void setTaxPrice(String taxPrice) {
            this.taxPrice = taxPrice;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
