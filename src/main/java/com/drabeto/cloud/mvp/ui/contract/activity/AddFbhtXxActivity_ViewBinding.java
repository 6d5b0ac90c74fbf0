/*
 * Binds the views this screen adds on top of its parent screen's bindings. The constructor lets
 * the superclass bind first, then finds each view by id under the source view and stores it in a
 * field of the target. It also attaches debounced click listeners to four of those views, all
 * forwarding to target.onClick. Each clickable view is kept in a field so that unbind can detach
 * its listener. unbind clears this class's bindings before the parent's, and may be called only
 * once.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

public class AddFbhtXxActivity_ViewBinding extends AddFbhtActivity_ViewBinding {
  /**
   * Holds the bound activity; becomes null in unbind and serves as the "already cleared" flag.
   */
  private AddFbhtXxActivity target;

  /**
   * These four fields keep tvNext, tvAddQzrJf, tvXzQzrYf and tvAddQzrYf, in declaration order, so
   * unbind can remove their click listeners.
   */
  private View view7f0a095a;

  private View view7f0a08e5;

  private View view7f0a09c5;

  private View view7f0a08e6;

  public AddFbhtXxActivity_ViewBinding(AddFbhtXxActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddFbhtXxActivity_ViewBinding(final AddFbhtXxActivity target, View source) {
    // The parent binds its own fields first, before this class adds its views.
    super(target, source);

    this.target = target;

    target.llNum1 = Utils.findRequiredViewAsType(source, R.id.llNum1, "field 'llNum1'", LinearLayout.class);
    View view;
    // findRequiredView throws IllegalStateException if the id is absent; the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    // castView checks the found view against TextView and throws on a type mismatch.
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    view7f0a095a = view;
    // A DebouncingOnClickListener ignores rapid repeated taps, so one fast double tap yields a
    // single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, which must tell them apart by the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    // view1 is bound as a plain View, so no cast is done.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tvText4, "field 'tvText4'", TextView.class);
    target.tvJfName = Utils.findRequiredViewAsType(source, R.id.tvJfName, "field 'tvJfName'", TextView.class);
    target.tvXzQzrJf = Utils.findRequiredViewAsType(source, R.id.tvXzQzrJf, "field 'tvXzQzrJf'", TextView.class);
    target.rcyQzrJf = Utils.findRequiredViewAsType(source, R.id.rcyQzrJf, "field 'rcyQzrJf'", RecyclerView.class);
    target.llQzrJf = Utils.findRequiredViewAsType(source, R.id.llQzrJf, "field 'llQzrJf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddQzrJf, "field 'tvAddQzrJf' and method 'onClick'");
    target.tvAddQzrJf = Utils.castView(view, R.id.tvAddQzrJf, "field 'tvAddQzrJf'", TextView.class);
    view7f0a08e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXzQzrYf, "field 'tvXzQzrYf' and method 'onClick'");
    target.tvXzQzrYf = Utils.castView(view, R.id.tvXzQzrYf, "field 'tvXzQzrYf'", TextView.class);
    view7f0a09c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyQzrYf = Utils.findRequiredViewAsType(source, R.id.rcyQzrYf, "field 'rcyQzrYf'", RecyclerView.class);
    target.llQzrYf = Utils.findRequiredViewAsType(source, R.id.llQzrYf, "field 'llQzrYf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddQzrYf, "field 'tvAddQzrYf' and method 'onClick'");
    target.tvAddQzrYf = Utils.castView(view, R.id.tvAddQzrYf, "field 'tvAddQzrYf'", TextView.class);
    view7f0a08e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScWtSqs = Utils.findRequiredViewAsType(source, R.id.tvScWtSqs, "field 'tvScWtSqs'", TextView.class);
    target.llQsxx = Utils.findRequiredViewAsType(source, R.id.llQsxx, "field 'llQsxx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is set to null.
    AddFbhtXxActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNum1 = null;
    target.tvNext = null;
    target.tvNum1 = null;
    target.tvText1 = null;
    target.view1 = null;
    target.tvNum2 = null;
    target.tvText2 = null;
    target.tvNum3 = null;
    target.tvText3 = null;
    target.tvNum4 = null;
    target.tvText4 = null;
    target.tvJfName = null;
    target.tvXzQzrJf = null;
    target.rcyQzrJf = null;
    target.llQzrJf = null;
    target.tvAddQzrJf = null;
    target.tvXzQzrYf = null;
    target.rcyQzrYf = null;
    target.llQzrYf = null;
    target.tvAddQzrYf = null;
    target.tvScWtSqs = null;
    target.llQsxx = null;

    // The anonymous listeners capture target, so detaching them drops the views' last path back to
    // the activity.
    view7f0a095a.setOnClickListener(null);
    view7f0a095a = null;
    view7f0a08e5.setOnClickListener(null);
    view7f0a08e5 = null;
    view7f0a09c5.setOnClickListener(null);
    view7f0a09c5 = null;
    view7f0a08e6.setOnClickListener(null);
    view7f0a08e6 = null;

    // The parent is unbound last, reversing the order used in the constructor.
    super.unbind();
  }
}
