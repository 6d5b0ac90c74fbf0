/*
 * Binds HkyzDialog's title, close icon and captcha from the decor view. Title and close taps go to
 * HkyzDialog.onClick through debouncing listeners. unbind() nulls the fields, detaches both
 * listeners, and throws if called twice.
 */
package com.drabeto.cloud.app.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;
import com.drabeto.cloud.app.view.captcha.Captcha;

public class HkyzDialog_ViewBinding implements Unbinder {
  private HkyzDialog target;

  /**
   * Holds the title and close views so unbind can remove their listeners after the target fields
   * have been nulled.
   */
  private View view7f0a09a7;

  private View view7f0a04d5;

  public HkyzDialog_ViewBinding(HkyzDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public HkyzDialog_ViewBinding(final HkyzDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // becomes part of the error message.
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view7f0a09a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    view7f0a04d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The captcha gets no click wiring here; its success callback is attached in
    // HkyzDialog.onCreate.
    target.captCha = Utils.findRequiredViewAsType(source, R.id.captCha, "field 'captCha'", Captcha.class);
  }

  @Override
  public void unbind() {
    HkyzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.captCha = null;

    view7f0a09a7.setOnClickListener(null);
    view7f0a09a7 = null;
    view7f0a04d5.setOnClickListener(null);
    view7f0a04d5 = null;
  }
}
