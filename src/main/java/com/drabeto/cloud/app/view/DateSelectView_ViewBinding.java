/*
 * Connects DateSelectView's annotated fields and its onClick method to the views in its inflated
 * layout, and undoes that on request. The constructor finds each required view by id in source,
 * which is the target itself when only one argument is given, and casts it into the matching
 * field. For the six clickable text fields it also keeps the view and attaches a listener that
 * forwards to target.onClick. unbind clears fields and listeners exactly once, and the kept view
 * references exist so those listeners can be removed there.
 */
package com.drabeto.cloud.app.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uni.dateselectdialog.wheelView.WheelView;
import com.drabeto.cloud.R;

/**
 * A null target marks the binding as already cleared.
 */
public class DateSelectView_ViewBinding implements Unbinder {
  private DateSelectView target;

  /**
   * Kept only so unbind can detach the listeners after the target's fields have been nulled.
   */
  private View tvBeginTimeView;
  private View tvEndTimeView;
  private View tvBnView;
  private View tvByView;
  private View tvBzView;
  private View tvBrView;

  public DateSelectView_ViewBinding(DateSelectView target) {
    this(target, target);
  }

  /**
   * findRequiredView fails when an id is absent from source, and its quoted text names the field
   * and method that needed that view.
   */
  public DateSelectView_ViewBinding(DateSelectView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvBeginTime, "field 'tvBeginTime' and method 'onClick'");
    target.tvBeginTime = Utils.castView(view, R.id.tvBeginTime, "field 'tvBeginTime'", TextView.class);
    tvBeginTimeView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so one tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBn, "field 'tvBn' and method 'onClick'");
    target.tvBn = Utils.castView(view, R.id.tvBn, "field 'tvBn'", TextView.class);
    tvBnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBy, "field 'tvBy' and method 'onClick'");
    target.tvBy = Utils.castView(view, R.id.tvBy, "field 'tvBy'", TextView.class);
    tvByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBz, "field 'tvBz' and method 'onClick'");
    target.tvBz = Utils.castView(view, R.id.tvBz, "field 'tvBz'", TextView.class);
    tvBzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBr, "field 'tvBr' and method 'onClick'");
    target.tvBr = Utils.castView(view, R.id.tvBr, "field 'tvBr'", TextView.class);
    tvBrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The wheels have no click handler, so only their fields are set.
    target.wvYear = Utils.findRequiredViewAsType(source, R.id.wvYear, "field 'wvYear'", WheelView.class);
    target.wvMonth = Utils.findRequiredViewAsType(source, R.id.wvMonth, "field 'wvMonth'", WheelView.class);
    target.wvDay = Utils.findRequiredViewAsType(source, R.id.wvDay, "field 'wvDay'", WheelView.class);
  }

  @Override
  public void unbind() {
    DateSelectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so DateSelectView must not use them after
    // unbind.
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvBn = null;
    target.tvBy = null;
    target.tvBz = null;
    target.tvBr = null;
    target.wvYear = null;
    target.wvMonth = null;
    target.wvDay = null;

    // Listeners are removed through the stored views rather than through target, whose fields are
    // already null.
    tvBeginTimeView.setOnClickListener(null);
    tvBeginTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvBnView.setOnClickListener(null);
    tvBnView = null;
    tvByView.setOnClickListener(null);
    tvByView = null;
    tvBzView.setOnClickListener(null);
    tvBzView = null;
    tvBrView.setOnClickListener(null);
    tvBrView = null;
  }
}
