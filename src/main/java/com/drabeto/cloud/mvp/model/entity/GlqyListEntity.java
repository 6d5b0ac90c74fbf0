/*
 * Holds a list of DataDto records whose fields are all strings, including connAuditStatus,
 * connAuditRemark and effDate alongside identity and address details. There is no constructor
 * beyond the default, no Parcelable support and no parsing, so every field starts null and stays
 * null until its setter runs.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class GlqyListEntity {
    private List<DataDto> data;

    public List<DataDto> getData() {
        return data;
    }

    public void setData(List<DataDto> data) {
        this.data = data;
    }

    public static class DataDto {
        private String address;
        private String businessLicense;
        private String businessScope;
        private String connAuditRemark;
        /**
         * Kept as a raw string; no set of values is defined or checked here, so callers comparing
         * it must handle null and unexpected text.
         */
        private String connAuditStatus;
        /**
         * No date format is enforced here; turning it into a date is left to callers, which must
         * cope with null or empty values.
         */
        private String effDate;
        private String id;
        private String legalPerson;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getConnAuditRemark() {
            return connAuditRemark;
        }

        public void setConnAuditRemark(String connAuditRemark) {
            this.connAuditRemark = connAuditRemark;
        }

        public String getConnAuditStatus() {
            return connAuditStatus;
        }

        public void setConnAuditStatus(String connAuditStatus) {
            this.connAuditStatus = connAuditStatus;
        }

        public String getEffDate() {
            return effDate;
        }

        public void setEffDate(String effDate) {
            this.effDate = effDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(String legalPerson) {
            this.legalPerson = legalPerson;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
