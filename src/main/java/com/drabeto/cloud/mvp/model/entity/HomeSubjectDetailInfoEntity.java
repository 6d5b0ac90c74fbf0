/*
 * Holds one DataDto with a subject's detail fields plus a list of QxStatusDTO name-and-int pairs.
 * Most fields are strings, the count fields and registerAmount included, so numeric use means
 * parsing; collectFlag is the only boolean. Fields start null or false and change only through
 * setters, so callers must null-check data, each string and the qxStatus list.
 */
package com.drabeto.cloud.mvp.model.entity;

import java.util.List;

public class HomeSubjectDetailInfoEntity {
    private DataDto data;

    public DataDto getData() {
        return data;
    }

    public void setData(DataDto data) {
        this.data = data;
    }

    public static class DataDto {
        private String businessCode;
        private String businessScope;
        private String cerTotal;
        /**
         * Starts false and changes only through setCollectFlag.
         */
        private boolean collectFlag;
        /**
         * A string here, while counts in HomeSubjectDetailNumEntity is an int, so moving a value
         * between them needs Integer.parseInt or String.valueOf, and parseInt throws on null or
         * non-digit text.
         */
        private String counts;
        private String id;
        private String legalPerson;
        private String logo;
        private String name;
        private String perTotal;
        private String personalTotal;
        /**
         * Null means no list was set, unlike an empty list; iterate only after a null check.
         */
        private List<QxStatusDTO> qxStatus;
        private String registerAddress;
        /**
         * Text with no number or unit format enforced here; parse it before any calculation.
         */
        private String registerAmount;
        /**
         * A plain string with no date format enforced here.
         */
        private String registrationDate;
        private String type;

        public String getBusinessCode() {
            return businessCode;
        }

        public void setBusinessCode(String businessCode) {
            this.businessCode = businessCode;
        }

        public String getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(String businessScope) {
            this.businessScope = businessScope;
        }

        public String getCerTotal() {
            return cerTotal;
        }

        public void setCerTotal(String cerTotal) {
            this.cerTotal = cerTotal;
        }

        public boolean isCollectFlag() {
            return collectFlag;
        }

        public void setCollectFlag(boolean collectFlag) {
            this.collectFlag = collectFlag;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPerTotal() {
            return perTotal;
        }

        public void setPerTotal(String perTotal) {
            this.perTotal = perTotal;
        }

        public String getPersonalTotal() {
            return personalTotal;
        }

        public void setPersonalTotal(String personalTotal) {
            this.personalTotal = personalTotal;
        }

        public List<QxStatusDTO> getQxStatus() {
            return qxStatus;
        }

        public void setQxStatus(List<QxStatusDTO> qxStatus) {
            this.qxStatus = qxStatus;
        }

        public String getRegisterAddress() {
            return registerAddress;
        }

        public void setRegisterAddress(String registerAddress) {
            this.registerAddress = registerAddress;
        }

        public String getRegisterAmount() {
            return registerAmount;
        }

        public void setRegisterAmount(String registerAmount) {
            this.registerAmount = registerAmount;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String registrationDate) {
            this.registrationDate = registrationDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Pairs a name string with an int value that starts at 0, so an unset value cannot be told
         * apart from a real 0.
         */
        public static class QxStatusDTO {
            private String name;
            private int value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
