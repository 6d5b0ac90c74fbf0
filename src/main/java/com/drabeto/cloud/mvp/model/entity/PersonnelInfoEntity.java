/*
 * Holds one record of twelve strings covering bank details, education, file references, dates, id
 * and realName, plus a boolean select. All members are plain getters and setters with no
 * validation.
 */
package com.drabeto.cloud.mvp.model.entity;

public class PersonnelInfoEntity {
    private String bankName;
    /**
     * Kept as a String, so leading zeros and long digit runs are stored exactly and no numeric
     * overflow can occur.
     */
    private String bankNo;
    /**
     * certificateFile and degreeFile are only strings; nothing here loads or checks what they
     * refer to.
     */
    private String certificateFile;
    private String degree;
    private String degreeFile;
    private String education;
    /**
     * startDate and endDate are raw strings with no ordering check, so an endDate earlier than
     * startDate is stored as given.
     */
    private String endDate;
    /**
     * Null until setId runs.
     */
    private String id;
    private String realName;
    private String school;
    /**
     * Defaults to false and is the only non-string field; it is not tied to any other value.
     */
    private boolean select;
    private String specialty;
    private String startDate;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getCertificateFile() {
        return certificateFile;
    }

    public void setCertificateFile(String certificateFile) {
        this.certificateFile = certificateFile;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getDegreeFile() {
        return degreeFile;
    }

    public void setDegreeFile(String degreeFile) {
        this.degreeFile = degreeFile;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
