/*
 * Looks up the six views of WorkOrganizeFragment's layout in the source view, casts each to its
 * field's type and assigns it, then nulls them all on unbind. Every lookup is required, so a
 * layout missing any of these ids fails in the constructor, naming the field in the error. No
 * click listeners are attached here; clicks on submit are wired by the fragment itself.
 */
package com.drabeto.cloud.mvp.ui.work.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class WorkOrganizeFragment_ViewBinding implements Unbinder {
  private WorkOrganizeFragment target;

  public WorkOrganizeFragment_ViewBinding(WorkOrganizeFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvParts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rvParts'", RecyclerView.class);
    target.itemCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'itemCheckBox'", CheckBox.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOrganizeFragment target = this.target;
    // unbind may run only once. target is cleared right after this check, so a second call throws
    // instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvParts = null;
    target.itemCheckBox = null;
    target.rvList = null;
    target.tvTip = null;
    target.submit = null;
  }
}
