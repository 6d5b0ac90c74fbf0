/*
 * Holds an id, a label and an icon, all plain strings that stay null until their setters are
 * called.
 */
package com.drabeto.cloud.mvp.model.entity.work;

public class WorkSystem {
    private String icon;
    private String id;
    private String label;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
