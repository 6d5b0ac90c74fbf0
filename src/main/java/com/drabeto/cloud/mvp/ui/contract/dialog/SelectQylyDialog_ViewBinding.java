/*
 * Connects SelectQylyDialog's annotated fields to the views in its layout and routes their taps to
 * its onClick. The constructor looks up each of the five views by id, stores it in the dialog's
 * field, keeps its own reference to it, and attaches a debouncing click listener. unbind reverses
 * all of this. Because every lookup happens in the constructor, the dialog's content view must
 * already be set when binding starts.
 */
package com.drabeto.cloud.mvp.ui.contract.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class SelectQylyDialog_ViewBinding implements Unbinder {
  private SelectQylyDialog target;

  private View view7f0a08f5;

  private View view7f0a0909;

  private View view7f0a0753;

  private View view7f0a0754;

  private View view7f0a0755;

  /**
   * Searches from the window's decor view, so setContentView must have run first or the required
   * lookups fail.
   */
  public SelectQylyDialog_ViewBinding(SelectQylyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectQylyDialog_ViewBinding(final SelectQylyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view7f0a08f5 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled.
    // It then forwards the tapped view to the dialog's onClick, whose switch branches on that
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    view7f0a0909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType1, "field 'rbType1' and method 'onClick'");
    target.rbType1 = Utils.castView(view, R.id.rbType1, "field 'rbType1'", AppCompatRadioButton.class);
    view7f0a0753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType2, "field 'rbType2' and method 'onClick'");
    target.rbType2 = Utils.castView(view, R.id.rbType2, "field 'rbType2'", AppCompatRadioButton.class);
    view7f0a0754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbType3, "field 'rbType3' and method 'onClick'");
    target.rbType3 = Utils.castView(view, R.id.rbType3, "field 'rbType3'", AppCompatRadioButton.class);
    view7f0a0755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectQylyDialog target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.rbType1 = null;
    target.rbType2 = null;
    target.rbType3 = null;

    // Each listener is removed from its view because the anonymous listener keeps a reference to
    // the dialog; the stored view is then released.
    view7f0a08f5.setOnClickListener(null);
    view7f0a08f5 = null;
    view7f0a0909.setOnClickListener(null);
    view7f0a0909 = null;
    view7f0a0753.setOnClickListener(null);
    view7f0a0753 = null;
    view7f0a0754.setOnClickListener(null);
    view7f0a0754 = null;
    view7f0a0755.setOnClickListener(null);
    view7f0a0755 = null;
  }
}
