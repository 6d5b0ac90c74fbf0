/*
 * Binds the three annotated views of AddOwnerContractActivity's layout to its fields and clears
 * them again on unbind. By default the lookups search the window's decor view and throw if an id
 * is absent or has the wrong type. No click listeners are set here, because the activity wires its
 * save and back buttons itself in initData. unbind nulls target first, so it works once and throws
 * on a second call.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.mvp.ui.contract.view.StepView;

public class AddOwnerContractActivity_ViewBinding implements Unbinder {
  private AddOwnerContractActivity target;

  @UiThread
  public AddOwnerContractActivity_ViewBinding(AddOwnerContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOwnerContractActivity_ViewBinding(AddOwnerContractActivity target, View source) {
    this.target = target;

    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOwnerContractActivity target = this.target;
    // A second unbind reaches this throw because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepView = null;
    target.tvCompany = null;
    target.flContainer = null;
  }
}
