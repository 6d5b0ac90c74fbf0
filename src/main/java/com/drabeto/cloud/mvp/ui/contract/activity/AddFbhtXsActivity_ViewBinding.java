/*
 * Connects the activity's fields to the views of its current layout and routes taps on nine of
 * those views to the activity's single onClick handler. The constructor first lets the parent
 * binding attach its own views from the same root. It then looks up each id, stores the view in
 * the activity, and remembers every clickable view in a private field. unbind later reverses all
 * of this: it clears the activity's fields, detaches the click listeners, and then hands over to
 * the parent.
 */
package com.drabeto.cloud.mvp.ui.contract.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabeto.cloud.R;

/**
 * The subclass binds only the fields declared on AddFbhtXsActivity; the parent binding handles
 * whatever the parent activity declares.
 */
public class AddFbhtXsActivity_ViewBinding extends AddFbhtActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private AddFbhtXsActivity target;

  /**
   * The clickable views are held here as well as in the activity so unbind can still remove their
   * listeners after the activity's fields have been nulled.
   */
  private View boundTvQsfsf;

  private View boundTvJbr;

  private View boundTvJbrPhone;

  private View boundTvAddQsgr;

  private View boundTvZxscSqs;

  private View boundTvQz;

  private View boundTvQzGly;

  private View boundTvNext;

  private View boundTvSelectQsgr;

  public AddFbhtXsActivity_ViewBinding(AddFbhtXsActivity target) {
    // Searching from the window's decor view covers the whole window, so this constructor only
    // works once the activity's layout has been set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddFbhtXsActivity_ViewBinding(final AddFbhtXsActivity target, View source) {
    // The parent must bind first so its fields are ready before any of this class's views are
    // looked up in the same tree.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, quoting the description string, if the id is
    // missing from the layout or the view is not a TextView.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tvText1, "field 'tvText1'", TextView.class);
    target.llNum1 = Utils.findRequiredViewAsType(source, R.id.llNum1, "field 'llNum1'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tvText2, "field 'tvText2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tvText3, "field 'tvText3'", TextView.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tvNum4, "field 'tvNum4'", TextView.class);
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tvText4, "field 'tvText4'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvNum5 = Utils.findRequiredViewAsType(source, R.id.tvNum5, "field 'tvNum5'", TextView.class);
    target.tvText5 = Utils.findRequiredViewAsType(source, R.id.tvText5, "field 'tvText5'", TextView.class);
    target.llQsf = Utils.findRequiredViewAsType(source, R.id.llQsf, "field 'llQsf'", LinearLayout.class);
    // Clickable views follow a four-step order: find, cast into the activity field, remember in
    // the bound field, then attach the listener. The description names both the field and onClick,
    // so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.tvQsfsf, "field 'tvQsfsf' and method 'onClick'");
    target.tvQsfsf = Utils.castView(view, R.id.tvQsfsf, "field 'tvQsfsf'", TextView.class);
    boundTvQsfsf = view;
    // DebouncingOnClickListener uses a flag shared by all its instances, so a tap on any bound
    // view is ignored while an earlier tap is still waiting on the main thread. This stops a
    // double tap on, for example, tvNext from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, so onClick must tell the views apart, for
        // example by the id of p0.
        target.onClick(p0);
      }
    });
    target.tvJyqy = Utils.findRequiredViewAsType(source, R.id.tvJyqy, "field 'tvJyqy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJbr, "field 'tvJbr' and method 'onClick'");
    target.tvJbr = Utils.castView(view, R.id.tvJbr, "field 'tvJbr'", TextView.class);
    boundTvJbr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJbrPhone, "field 'tvJbrPhone' and method 'onClick'");
    target.tvJbrPhone = Utils.castView(view, R.id.tvJbrPhone, "field 'tvJbrPhone'", TextView.class);
    boundTvJbrPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbQsyq1 = Utils.findRequiredViewAsType(source, R.id.rbQsyq1, "field 'rbQsyq1'", RadioButton.class);
    target.rbQsyq2 = Utils.findRequiredViewAsType(source, R.id.rbQsyq2, "field 'rbQsyq2'", RadioButton.class);
    target.rgQsyq = Utils.findRequiredViewAsType(source, R.id.rgQsyq, "field 'rgQsyq'", RadioGroup.class);
    target.rbQsyq3 = Utils.findRequiredViewAsType(source, R.id.rbQsyq3, "field 'rbQsyq3'", RadioButton.class);
    target.llQsgr = Utils.findRequiredViewAsType(source, R.id.llQsgr, "field 'llQsgr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddQsgr, "field 'tvAddQsgr' and method 'onClick'");
    target.tvAddQsgr = Utils.castView(view, R.id.tvAddQsgr, "field 'tvAddQsgr'", TextView.class);
    boundTvAddQsgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZxscSqs, "field 'tvZxscSqs' and method 'onClick'");
    target.tvZxscSqs = Utils.castView(view, R.id.tvZxscSqs, "field 'tvZxscSqs'", TextView.class);
    boundTvZxscSqs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScWtSqs = Utils.findRequiredViewAsType(source, R.id.tvScWtSqs, "field 'tvScWtSqs'", TextView.class);
    target.llFqf = Utils.findRequiredViewAsType(source, R.id.llFqf, "field 'llFqf'", LinearLayout.class);
    target.tvJfName = Utils.findRequiredViewAsType(source, R.id.tvJfName, "field 'tvJfName'", TextView.class);
    target.tvXzQzrJf = Utils.findRequiredViewAsType(source, R.id.tvXzQzrJf, "field 'tvXzQzrJf'", TextView.class);
    // Only the RecyclerView is bound here; giving it an adapter or layout manager is left to the
    // activity.
    target.rcyQzrJf = Utils.findRequiredViewAsType(source, R.id.rcyQzrJf, "field 'rcyQzrJf'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvQz, "field 'tvQz' and method 'onClick'");
    target.tvQz = Utils.castView(view, R.id.tvQz, "field 'tvQz'", TextView.class);
    boundTvQz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQz = Utils.findRequiredViewAsType(source, R.id.ivQz, "field 'ivQz'", ImageView.class);
    target.clQz = Utils.findRequiredViewAsType(source, R.id.clQz, "field 'clQz'", ConstraintLayout.class);
    target.tvQzName = Utils.findRequiredViewAsType(source, R.id.tvQzName, "field 'tvQzName'", TextView.class);
    target.tvQzGlyName = Utils.findRequiredViewAsType(source, R.id.tvQzGlyName, "field 'tvQzGlyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvQzGly, "field 'tvQzGly' and method 'onClick'");
    target.tvQzGly = Utils.castView(view, R.id.tvQzGly, "field 'tvQzGly'", TextView.class);
    boundTvQzGly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llQzGly = Utils.findRequiredViewAsType(source, R.id.llQzGly, "field 'llQzGly'", LinearLayout.class);
    // Like the other clickable views, tvNext can only be tapped after the constructor returns,
    // because listeners are attached as the lookups proceed.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    boundTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectQsgr, "field 'tvSelectQsgr' and method 'onClick'");
    target.tvSelectQsgr = Utils.castView(view, R.id.tvSelectQsgr, "field 'tvSelectQsgr'", TextView.class);
    boundTvSelectQsgr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFbhtXsActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a later call fails fast even if an earlier call
    // stopped part-way.
    this.target = null;

    // After these assignments the activity no longer references any of the views, and any code
    // that touches them after unbind gets a NullPointerException.
    target.tvNum1 = null;
    target.tvText1 = null;
    target.llNum1 = null;
    target.view1 = null;
    target.tvNum2 = null;
    target.tvText2 = null;
    target.tvNum3 = null;
    target.tvText3 = null;
    target.tvNum4 = null;
    target.tvText4 = null;
    target.view4 = null;
    target.tvNum5 = null;
    target.tvText5 = null;
    target.llQsf = null;
    target.tvQsfsf = null;
    target.tvJyqy = null;
    target.tvJbr = null;
    target.tvJbrPhone = null;
    target.rbQsyq1 = null;
    target.rbQsyq2 = null;
    target.rgQsyq = null;
    target.rbQsyq3 = null;
    target.llQsgr = null;
    target.tvAddQsgr = null;
    target.tvZxscSqs = null;
    target.tvScWtSqs = null;
    target.llFqf = null;
    target.tvJfName = null;
    target.tvXzQzrJf = null;
    target.rcyQzrJf = null;
    target.tvQz = null;
    target.ivQz = null;
    target.clQz = null;
    target.tvQzName = null;
    target.tvQzGlyName = null;
    target.tvQzGly = null;
    target.llQzGly = null;
    target.tvNext = null;
    target.tvSelectQsgr = null;

    // Each listener holds the activity, so removing it stops a surviving view from keeping the
    // activity reachable.
    boundTvQsfsf.setOnClickListener(null);
    boundTvQsfsf = null;
    boundTvJbr.setOnClickListener(null);
    boundTvJbr = null;
    boundTvJbrPhone.setOnClickListener(null);
    boundTvJbrPhone = null;
    boundTvAddQsgr.setOnClickListener(null);
    boundTvAddQsgr = null;
    boundTvZxscSqs.setOnClickListener(null);
    boundTvZxscSqs = null;
    boundTvQz.setOnClickListener(null);
    boundTvQz = null;
    boundTvQzGly.setOnClickListener(null);
    boundTvQzGly = null;
    boundTvNext.setOnClickListener(null);
    boundTvNext = null;
    boundTvSelectQsgr.setOnClickListener(null);
    boundTvSelectQsgr = null;

    // The parent is unbound last, mirroring the constructor, so the parent's fields stay valid
    // while this class tears down its own bindings.
    super.unbind();
  }
}
