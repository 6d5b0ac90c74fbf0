/*
 * Holds one detail record. The outer object only wraps a single nested DataDto, reached through
 * getData, and every value lives in that nested object. Nothing is computed or checked: each
 * getter returns exactly what the matching setter last stored. The outer field starts as null, so
 * callers must test getData for null before reading any field.
 */
package com.drabeto.cloud.mvp.model.entity;

public class ConnSubjectDetailEntity {
    /**
     * Null until setData runs. The nested object is the only place the detail fields are kept.
     */
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It carries seventeen
     * values, and only connAuditStatus and status among them are ints.
     */
    public static class DataDto {
        private String address;
        private String businessLicense;
        private String businessLicenseImg;
        private String businessScope;
        private String certificateUrl;
        private String companySize;
        private String connAuditRemark;
        /**
         * As an int this starts at 0 and can never be null. A record where it was never set
         * therefore reads back as 0, the same as one set to 0 on purpose.
         */
        private int connAuditStatus;
        private String connPhone;
        private String connUser;
        /**
         * Kept as a raw String; no date parsing or format check happens here.
         */
        private String effDate;
        private String legalPerson;
        private String mainBusiness;
        /**
         * Stored separately from mainBusiness. Neither setter updates the other, so keeping the
         * two in step is up to the caller.
         */
        private String mainBusinessName;
        private String name;
        private String remark;
        /**
         * Like connAuditStatus, a primitive that reads 0 when unset. It is independent of
         * connAuditStatus, and no code here relates the two.
         */
        private int status;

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

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public void setBusinessLicenseImg(String businessLicenseImg) {
            this.businessLicenseImg = businessLicenseImg;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }

        public String getCompanySize() {
            return companySize;
        }

        public void setCompanySize(String companySize) {
            this.companySize = companySize;
        }

        public String getConnAuditRemark() {
            return connAuditRemark;
        }

        public void setConnAuditRemark(String connAuditRemark) {
            this.connAuditRemark = connAuditRemark;
        }

        public int getConnAuditStatus() {
            return connAuditStatus;
        }

        public void setConnAuditStatus(int connAuditStatus) {
            this.connAuditStatus = connAuditStatus;
        }

        public String getConnPhone() {
            return connPhone;
        }

        public void setConnPhone(String connPhone) {
            this.connPhone = connPhone;
        }

        public String getConnUser() {
            return connUser;
        }

        public void setConnUser(String connUser) {
            this.connUser = connUser;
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

        public String getMainBusiness() {
            return mainBusiness;
        }

        public void setMainBusiness(String mainBusiness) {
            this.mainBusiness = mainBusiness;
        }

        public String getMainBusinessName() {
            return mainBusinessName;
        }

        public void setMainBusinessName(String mainBusinessName) {
            this.mainBusinessName = mainBusinessName;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
