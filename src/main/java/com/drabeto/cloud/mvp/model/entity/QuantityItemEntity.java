/*
 * A mutable record whose values are stored exactly as assigned. Each field is public and also
 * reachable through a getter and setter pair, so a caller can change state either way and no
 * setter adds checks. The price, count, tax and total values are independent slots, and no method
 * derives one from another.
 */
package com.drabeto.cloud.mvp.model.entity;

public class QuantityItemEntity {
    /**
     * Writing this field directly and calling setChecked have the same effect; the setter does no
     * validation and fires no notification.
     */
    public boolean checked;
    public int count;
    public String materialUnitName;
    public String pbqQuantityId;
    /**
     * Like count, this is an int, so a fractional quantity cannot be held and defaults to 0 until
     * set.
     */
    public int piddingCount;
    /**
     * Kept as a String, unlike the float price fields further down, so any arithmetic needs
     * parsing by the caller. A null or non-numeric value fails only at that parse, not on
     * assignment here.
     */
    public String piddingTotalPrice;
    public String piddingUnitPrice;
    public String projectCode;
    public String projectMaterialSpecsName;
    public String projectName;
    public String projectType;
    public String projectWorkPointId;
    public String projectWorkPointName;
    /**
     * The float fields hold binary floating point, so a value such as 0.1 is stored approximately,
     * and adding many prices can drift by small fractions.
     */
    public float taxPrice;
    /**
     * An int, so a caller casting a decimal rate into it loses the fractional part; for example,
     * (int) 13.5f stores 13.
     */
    public int taxRate;
    /**
     * Not kept consistent with count, unitPrice or taxPrice. For example, after setCount(3) the
     * total still holds whatever value was last assigned to it.
     */
    public float totalAmount;
    public float unitPrice;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMaterialUnitName() {
        return materialUnitName;
    }

    public void setMaterialUnitName(String materialUnitName) {
        this.materialUnitName = materialUnitName;
    }

    public String getPbqQuantityId() {
        return pbqQuantityId;
    }

    public void setPbqQuantityId(String pbqQuantityId) {
        this.pbqQuantityId = pbqQuantityId;
    }

    public int getPiddingCount() {
        return piddingCount;
    }

    public void setPiddingCount(int piddingCount) {
        this.piddingCount = piddingCount;
    }

    public String getPiddingTotalPrice() {
        return piddingTotalPrice;
    }

    public void setPiddingTotalPrice(String piddingTotalPrice) {
        this.piddingTotalPrice = piddingTotalPrice;
    }

    public String getPiddingUnitPrice() {
        return piddingUnitPrice;
    }

    public void setPiddingUnitPrice(String piddingUnitPrice) {
        this.piddingUnitPrice = piddingUnitPrice;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectMaterialSpecsName() {
        return projectMaterialSpecsName;
    }

    public void setProjectMaterialSpecsName(String projectMaterialSpecsName) {
        this.projectMaterialSpecsName = projectMaterialSpecsName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectWorkPointId() {
        return projectWorkPointId;
    }

    public void setProjectWorkPointId(String projectWorkPointId) {
        this.projectWorkPointId = projectWorkPointId;
    }

    public String getProjectWorkPointName() {
        return projectWorkPointName;
    }

    public void setProjectWorkPointName(String projectWorkPointName) {
        this.projectWorkPointName = projectWorkPointName;
    }

    public float getTaxPrice() {
        return taxPrice;
    }

    public void setTaxPrice(float taxPrice) {
        this.taxPrice = taxPrice;
    }

    public int getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(int taxRate) {
        this.taxRate = taxRate;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }
}
