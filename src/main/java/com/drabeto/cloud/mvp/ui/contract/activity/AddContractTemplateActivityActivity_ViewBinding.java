/*
 * Looks up the name field, type label, save button and rich editor by id and assigns them to the
 * activity's fields. unbind sets the same four fields to null. The findRequiredViewAsType calls
 * throw if an id is missing from the layout or the view has another type, and the error message
 * names the field.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

import jp.wasabeef.richeditor.RichEditor;

public class AddContractTemplateActivityActivity_ViewBinding implements Unbinder {
  private AddContractTemplateActivityActivity target;

  public AddContractTemplateActivityActivity_ViewBinding(AddContractTemplateActivityActivity target) {
    // With no root given, the lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddContractTemplateActivityActivity_ViewBinding(AddContractTemplateActivityActivity target,
      View source) {
    this.target = target;

    target.mContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'mContractName'", EditText.class);
    target.mContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'mContractType'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
  }

  @Override
  public void unbind() {
    AddContractTemplateActivityActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes this binding unusable before the fields are cleared.
    this.target = null;

    target.mContractName = null;
    target.mContractType = null;
    target.mBtnSave = null;
    target.mEditor = null;
  }
}
