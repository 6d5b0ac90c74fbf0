/*
 * Wraps a DataDto in data. DataDto holds six strings (address, businessLicense, businessScope,
 * effDate, legalPerson, name), each with a plain getter and setter.
 */
package com.drabeto.cloud.mvp.model.entity;

public class OcrIcreditBean {
    /**
     * Null until setData runs, so a caller reaching getData().getName() needs a null check on the
     * wrapper first.
     */
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public static class DataDto {
        private String address;
        private String businessLicense;
        /**
         * Like the other fields, stored exactly as set, with no trimming, length limit or null
         * guard.
         */
        private String businessScope;
        /**
         * Kept as raw text, with no date format parsed or checked.
         */
        private String effDate;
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

        public String getEffDate() {
            return effDate;
        }

        public void setEffDate(String effDate) {
            this.effDate = effDate;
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
