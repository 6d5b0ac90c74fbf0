/*
 * Connects the report activity's spinner, radio group, button and report row to its layout,
 * searching the decor view unless a root is given. unbind nulls those fields and throws if called
 * twice.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ContractTemplateReportActivity_ViewBinding implements Unbinder {
  private ContractTemplateReportActivity target;

  public ContractTemplateReportActivity_ViewBinding(ContractTemplateReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractTemplateReportActivity_ViewBinding(ContractTemplateReportActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view type differs, so the layout must contain
    // all four views.
    target.spinnerContractProcess = Utils.findRequiredViewAsType(source, R.id.spinner_contract_process, "field 'spinnerContractProcess'", Spinner.class);
    target.mChooseProcess = Utils.findRequiredViewAsType(source, R.id.rg_choose_process, "field 'mChooseProcess'", RadioGroup.class);
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'reportButton'", Button.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report_button, "field 'llReport'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContractTemplateReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerContractProcess = null;
    target.mChooseProcess = null;
    target.reportButton = null;
    target.llReport = null;
  }
}
