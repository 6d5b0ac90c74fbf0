/*
 * Binds the four views of TestDialog and attaches debounced click listeners to flLayout and tvQd,
 * both of which call onClick(View). The two clickable views are kept separately so unbind() can
 * detach their listeners after nulling the dialog's fields. unbind() may run only once.
 */
package com.drabeto.cloud.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class TestDialog_ViewBinding implements Unbinder {
  private TestDialog target;

  /**
   * These are kept because unbind() nulls target.flLayout and target.tvQd before it clears their
   * listeners.
   */
  private View view7f0a02ae;

  private View view7f0a0969;

  public TestDialog_ViewBinding(TestDialog target) {
    // Looks up views under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TestDialog_ViewBinding(final TestDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails here, and the description string names the field and handler in the
    // error.
    view = Utils.findRequiredView(source, R.id.flLayout, "field 'flLayout' and method 'onClick'");
    target.flLayout = Utils.castView(view, R.id.flLayout, "field 'flLayout'", FrameLayout.class);
    view7f0a02ae = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap reaches onClick once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvTitle and edCertifyId are bound without listeners; the dialog only reads and writes them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edCertifyId = Utils.findRequiredViewAsType(source, R.id.edCertifyId, "field 'edCertifyId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvQd, "field 'tvQd' and method 'onClick'");
    target.tvQd = Utils.castView(view, R.id.tvQd, "field 'tvQd'", TextView.class);
    view7f0a0969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestDialog target = this.target;
    // target serves as the bound flag, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLayout = null;
    target.tvTitle = null;
    target.edCertifyId = null;
    target.tvQd = null;

    // Clearing both listeners releases the anonymous classes that capture the dialog.
    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
    view7f0a0969.setOnClickListener(null);
    view7f0a0969 = null;
  }
}
