/*
 * Holds a tender submission: identifiers, a margin value and two lists. Getters return the stored
 * lists themselves and setters keep the reference passed in, so changing a list after setting or
 * getting it changes the entity's contents too.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class TenderEntity {
    private String biddingManageId;
    private String subjectId;
    /**
     * margin is kept as text, so callers must parse it before doing arithmetic on it.
     */
    private String margin;
    /**
     * Bill quantity entries are BillQuantitiesEntity objects, and the list is null until
     * setQuantities is called.
     */
    private List<BillQuantitiesEntity> quantities;
    private List<String> companyQualifications;

    public String getBiddingManageId() {
        return biddingManageId;
    }

    public void setBiddingManageId(String biddingManageId) {
        this.biddingManageId = biddingManageId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public List<BillQuantitiesEntity> getQuantities() {
        return quantities;
    }

    public void setQuantities(List<BillQuantitiesEntity> quantities) {
        this.quantities = quantities;
    }

    public List<String> getCompanyQualifications() {
        return companyQualifications;
    }

    public void setCompanyQualifications(List<String> companyQualifications) {
        this.companyQualifications = companyQualifications;
    }
}
