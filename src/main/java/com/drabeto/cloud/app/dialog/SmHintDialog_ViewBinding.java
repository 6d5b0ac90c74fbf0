/*
 * Binds tvResult and tvQueDing of SmHintDialog and forwards debounced clicks on tvQueDing to
 * onClick(View), which checks the view id. unbind() nulls the fields and detaches the listener,
 * and it may run only once.
 */
package com.drabeto.cloud.app.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SmHintDialog_ViewBinding implements Unbinder {
  private SmHintDialog target;

  /**
   * Kept so unbind() can remove the listener after target.tvQueDing has been nulled.
   */
  private View view7f0a096f;

  public SmHintDialog_ViewBinding(SmHintDialog target) {
    // Requires the content view to be set, because lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SmHintDialog_ViewBinding(final SmHintDialog target, View source) {
    this.target = target;

    View view;
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQueDing, "field 'tvQueDing' and method 'onClick'");
    target.tvQueDing = Utils.castView(view, R.id.tvQueDing, "field 'tvQueDing'", TextView.class);
    view7f0a096f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SmHintDialog target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResult = null;
    target.tvQueDing = null;

    // Detaching the listener releases its captured reference to the dialog.
    view7f0a096f.setOnClickListener(null);
    view7f0a096f = null;
  }
}
