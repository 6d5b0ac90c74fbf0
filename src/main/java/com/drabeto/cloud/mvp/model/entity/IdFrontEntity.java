/*
 * Holds ten strings (address, birth, code, expiryDate, issue, issueDate, name, nation, sex,
 * validateDate), and each getter and setter stores or returns its value unchanged.
 */
package com.drabeto.cloud.mvp.model.entity;

public class IdFrontEntity {
    private String address;
    /**
     * This date and the ones below are kept as raw strings with no parsing or format check, so a
     * caller must parse them before comparing or sorting.
     */
    private String birth;
    private String code;
    /**
     * expiryDate and validateDate have separate setters, and nothing keeps them consistent with
     * each other or with issueDate.
     */
    private String expiryDate;
    private String issue;
    private String issueDate;
    private String name;
    private String nation;
    private String sex;
    /**
     * Every field starts null and stays null until its setter runs.
     */
    private String validateDate;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getValidateDate() {
        return validateDate;
    }

    public void setValidateDate(String validateDate) {
        this.validateDate = validateDate;
    }
}
