/*
 * Pairs a price string with an integer minimum and maximum and a boolean check flag that starts
 * false.
 */
package com.drabeto.cloud.mvp.model.entity;

public class YjkJeEntity {
    private boolean check;
    private int maxPrice;
    private int minPrice;
    private String price;

    public YjkJeEntity() {
    }

    /**
     * Leaves minPrice and maxPrice at 0, so a range built this way reads as 0 to 0.
     */
    public YjkJeEntity(String price) {
        this.price = price;
    }

    /**
     * Arguments run price, then minPrice, then maxPrice. Swapping the two ints still compiles and
     * silently flips the range.
     */
    public YjkJeEntity(String price, int minPrice, int maxPrice) {
        this.price = price;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
