/*
 * Connects the detail activity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the window's decor view, and the two-argument form
 * searches any root it is given. unbind sets every field back to null so the activity no longer
 * holds its views.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

import jp.wasabeef.richeditor.RichEditor;

public class ContractTemplateDetailActivity_ViewBinding implements Unbinder {
  private ContractTemplateDetailActivity target;

  public ContractTemplateDetailActivity_ViewBinding(ContractTemplateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractTemplateDetailActivity_ViewBinding(ContractTemplateDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout ids and
    // field types must match.
    target.mContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'mContractName'", EditText.class);
    target.mContractType = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'mContractType'", TextView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.topIvLeftImg = Utils.findRequiredViewAsType(source, R.id.top_iv_left_img, "field 'topIvLeftImg'", ImageView.class);
    target.topTvCenterText = Utils.findRequiredViewAsType(source, R.id.top_tv_center_text, "field 'topTvCenterText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.richEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'richEditor'", RichEditor.class);
  }

  @Override
  public void unbind() {
    ContractTemplateDetailActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContractName = null;
    target.mContractType = null;
    target.mBtnSave = null;
    target.topIvLeftImg = null;
    target.topTvCenterText = null;
    target.scrollView = null;
    target.richEditor = null;
  }
}
