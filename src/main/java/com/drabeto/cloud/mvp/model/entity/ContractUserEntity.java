/*
 * Plain holder for three private Strings: id, label and phonenumber. Each is read and written only
 * through its accessors, with no validation or formatting applied.
 */
package com.drabeto.cloud.mvp.model.entity;

public class ContractUserEntity {
    private String id;
    private String label;
    private String phonenumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
