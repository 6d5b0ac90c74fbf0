/*
 * Plain holder for four String values with public fields and matching accessors. The accessors add
 * no checks, so direct field access and accessor calls behave the same, and every value is null
 * until set.
 */
package com.drabeto.cloud.mvp.model.entity;

public class ContractSubjectEntity {
    public String id;
    public String legalPerson;
    public String legalPersonPhone;
    public String name;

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

    public String getLegalPersonPhone() {
        return legalPersonPhone;
    }

    public void setLegalPersonPhone(String legalPersonPhone) {
        this.legalPersonPhone = legalPersonPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
