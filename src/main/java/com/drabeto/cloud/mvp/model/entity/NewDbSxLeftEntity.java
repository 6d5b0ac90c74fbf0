/*
 * Pairs a name and a check flag with a reference to an Android View, set together by the
 * three-argument constructor or one at a time through setters.
 */
package com.drabeto.cloud.mvp.model.entity;

import android.view.View;

public class NewDbSxLeftEntity {
    private boolean check;
    private String name;
    /**
     * Stored as passed, and null when the object is built with the no-arg constructor.
     */
    private View view;

    public NewDbSxLeftEntity() {
    }

    public NewDbSxLeftEntity(String name, boolean check, View view) {
        this.name = name;
        this.check = check;
        this.view = view;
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

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
