/*
 * Butter Knife binding that fills the activity's step view, company text and fragment container
 * from a root view, throwing if a required view is missing or has the wrong type. unbind nulls
 * those fields and throws IllegalStateException on a second call, since the first call clears
 * target.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.view.StepView;

public class AddPartContractActivity_ViewBinding implements Unbinder {
  private AddPartContractActivity target;

  public AddPartContractActivity_ViewBinding(AddPartContractActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddPartContractActivity_ViewBinding(AddPartContractActivity target, View source) {
    this.target = target;

    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddPartContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepView = null;
    target.tvCompany = null;
    target.flContainer = null;
  }
}
