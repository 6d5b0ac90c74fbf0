/*
 * A line item with a code, a name, a unit, a count, a unit price, a total price and a remark, all
 * kept as strings. Nothing here computes totalPrice from count and unitPrice. The three agree only
 * if whoever fills them makes them agree, and any arithmetic must first parse the strings.
 */
package com.drabeto.cloud.mvp.model.entity.project;

public class OwnerEntity {
    private String code;
    /**
     * Kept as text, so parsing it can fail on empty or non-numeric values.
     */
    private String count;
    private String name;
    private String remark;
    private String totalPrice;
    private String unit;
    private String unitPrice;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }
}
