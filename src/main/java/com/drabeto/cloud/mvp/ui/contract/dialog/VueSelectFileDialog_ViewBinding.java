/*
 * Binds VueSelectFileDialog's four fields to views in its layout and routes taps on each of them
 * to the dialog's onClick. For every view the constructor finds it by id, assigns the field, keeps
 * a reference and attaches a debouncing listener. unbind clears the fields and listeners, and it
 * may be called only once.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class VueSelectFileDialog_ViewBinding implements Unbinder {
  private VueSelectFileDialog target;

  private View view7f0a08f5;

  private View view7f0a0b1f;

  private View view7f0a0965;

  private View view7f0a0987;

  public VueSelectFileDialog_ViewBinding(VueSelectFileDialog target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VueSelectFileDialog_ViewBinding(final VueSelectFileDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0a08f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewBac, "field 'viewBac' and method 'onClick'");
    // viewBac is declared as a plain View, so it is assigned without castView.
    target.viewBac = view;
    view7f0a0b1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPic, "field 'tvPic' and method 'onClick'");
    target.tvPic = Utils.castView(view, R.id.tvPic, "field 'tvPic'", TextView.class);
    view7f0a0965 = view;
    // The debouncing listener ignores a tap that arrives while a previous one is still being
    // handled, so one quick double tap reports a single choice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectFile, "field 'tvSelectFile' and method 'onClick'");
    target.tvSelectFile = Utils.castView(view, R.id.tvSelectFile, "field 'tvSelectFile'", TextView.class);
    view7f0a0987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VueSelectFileDialog target = this.target;
    // Throws on a second call, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.viewBac = null;
    target.tvPic = null;
    target.tvSelectFile = null;

    // Listeners are detached before the references are dropped, because each one keeps the dialog
    // reachable through its captured target.
    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
    view7f0a0b1f.setOnClickListener(null);
    view7f0a0b1f = null;
    view7f0a0965.setOnClickListener(null);
    view7f0a0965 = null;
    view7f0a0987.setOnClickListener(null);
    view7f0a0987 = null;
  }
}
