/*
 * Holds an id and label pair. The fields are public, so code can read or write them directly as
 * well as through the accessors.
 */
package com.drabeto.cloud.mvp.model.entity;

public class ContractProcessEntity {
    public String id;
    public String label;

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
}
