/*
 * Exposes one bill line as public string fields with no accessors, so counts and prices stay text
 * and are never parsed here.
 */
package com.drabeto.cloud.mvp.model.entity;

public class BillQuantitiesEntity {
    public String projectCode;
    public String projectName;
    public String projectType;
    public String projectMaterialSpecsName;
    public String materialUnitName;
    public String piddingCount;
    public String piddingUnitPrice;
    public String piddingTotalPrice;
}
