/*
 * Looks up ContractReportPartActivityActivity's spinner, process chooser layout, report button and
 * report row by id, and stores them in the activity's fields. No listeners are attached here; the
 * activity wires its own in initData, which therefore relies on these fields already being set.
 * The single-argument constructor searches the window's decor view.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class ContractReportPartActivityActivity_ViewBinding implements Unbinder {
  private ContractReportPartActivityActivity target;

  @UiThread
  public ContractReportPartActivityActivity_ViewBinding(
      ContractReportPartActivityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractReportPartActivityActivity_ViewBinding(
      ContractReportPartActivityActivity target, View source) {
    this.target = target;

    // Each lookup is required and of a checked type, so a missing id or a view of the wrong class
    // fails here rather than later.
    target.spinnerContractProcess = Utils.findRequiredViewAsType(source, R.id.spinner_contract_process, "field 'spinnerContractProcess'", Spinner.class);
    target.mChooseProcess = Utils.findRequiredViewAsType(source, R.id.rl_is_choose_process, "field 'mChooseProcess'", RelativeLayout.class);
    target.reportButton = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'reportButton'", Button.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report_button, "field 'llReport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractReportPartActivityActivity target = this.target;
    // A second unbind call throws. Setting target to null first is what makes this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerContractProcess = null;
    target.mChooseProcess = null;
    target.reportButton = null;
    target.llReport = null;
  }
}
