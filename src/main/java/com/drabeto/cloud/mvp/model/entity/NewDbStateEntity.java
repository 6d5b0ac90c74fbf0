/*
 * Pairs a name string with a check flag, with constructors that set only the name, leaving check
 * false, or set both.
 */
package com.drabeto.cloud.mvp.model.entity;

public class NewDbStateEntity {
    /**
     * Defaults to false, so new NewDbStateEntity("a") starts unchecked.
     */
    private boolean check;
    private String name;

    public NewDbStateEntity() {
    }

    public NewDbStateEntity(String name) {
        this.name = name;
    }

    public NewDbStateEntity(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
