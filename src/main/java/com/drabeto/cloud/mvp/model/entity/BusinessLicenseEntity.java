/*
 * Holds the fields of a business license record, all as strings, including dates and registered
 * capital, so no parsing or checks happen in this class. It can be built empty and filled by
 * setters, or filled at once by the full constructor.
 */
package com.drabeto.cloud.mvp.model.entity;

public class BusinessLicenseEntity {
    private String address;
    private String businessLicense;
    private String businessScope;
    /**
     * Kept as text like registerDate; no format is enforced.
     */
    private String effDate;
    private String id;
    private String legalPerson;
    private String name;
    /**
     * Text rather than a number, so any arithmetic on it requires parsing by the caller.
     */
    private String registerCapital;
    private String registerDate;
    private String type;

    /**
     * Lets the object be created empty and filled through the setters.
     */
    public BusinessLicenseEntity() {
    }

    /**
     * Takes ten strings in the order id, name, businessLicense, legalPerson, address, effDate,
     * businessScope, type, registerDate, registerCapital, which differs from the field order;
     * since every argument is a String, swapped arguments still compile, so callers must follow
     * this order exactly.
     */
    public BusinessLicenseEntity(String id, String name, String businessLicense, String legalPerson, String address, String effDate, String businessScope, String type, String registerDate, String registerCapital) {
        this.id = id;
        this.name = name;
        this.businessLicense = businessLicense;
        this.legalPerson = legalPerson;
        this.address = address;
        this.effDate = effDate;
        this.businessScope = businessScope;
        this.type = type;
        this.registerDate = registerDate;
        this.registerCapital = registerCapital;
    }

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

    public String getRegisterCapital() {
        return registerCapital;
    }

    public void setRegisterCapital(String registerCapital) {
        this.registerCapital = registerCapital;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
