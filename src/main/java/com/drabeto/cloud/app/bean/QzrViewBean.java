package com.drabeto.cloud.app.bean;

import android.widget.EditText;

/**
 * The name and phone inputs of one signer row.
 */
public class QzrViewBean {
    private EditText etName;
    private EditText etPhone;

    public QzrViewBean(EditText etName, EditText etPhone) {
        this.etName = etName;
        this.etPhone = etPhone;
    }

    public EditText getEtName() {
        return etName;
    }

    public EditText getEtPhone() {
        return etPhone;
    }
}
